/*
 * Shows notes in a list built from item providers: one StkSingleSpanProvider and one provider that
 * fills a note card from a MyRecordBean.
 */
package flc.ast.adapter;

import androidx.annotation.NonNull;

import com.chad.library.adapter.base.provider.BaseItemProvider;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;

import flc.ast.bean.MyRecordBean;

import stark.common.basic.adaptermutil.StkProviderMultiAdapter;
import stark.common.basic.adaptermutil.StkSingleSpanProvider;

import xkh.zhangshangyuedu.dongyan.R;

/**
 * Note cards with title, time and content.
 */
public class RecordAdapter extends StkProviderMultiAdapter<MyRecordBean> {
    public RecordAdapter() {
        addItemProvider(new StkSingleSpanProvider<>(150));
        addItemProvider(new RecordItemProvider());
    }


    public class RecordItemProvider extends BaseItemProvider<Object> {

        @Override
        public int getItemViewType() {
            // Items of view type 1 are drawn by this provider.
            return 1;
        }

        @Override
        public int getLayoutId() {
            return R.layout.item_record;
        }

        @Override
        public void convert(@NonNull BaseViewHolder helper, Object item) {
            // Every item reaching this provider is cast to MyRecordBean, and any other type throws
            // ClassCastException.
            MyRecordBean bean = (MyRecordBean) item;
            // Title, time and content are shown exactly as stored, with no formatting.
            helper.setText(R.id.tvRecordItemTitle, bean.title);
            helper.setText(R.id.tvRecordItemTime, bean.time);
            helper.setText(R.id.tvRecordItemContent, bean.content);
        }
    }
}
