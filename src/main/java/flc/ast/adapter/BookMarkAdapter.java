/*
 * Renders bookmark titles as selectable chips. A selected bean gets the kk0 background with white
 * text, and any other bean gets kk2 with #333333 text. Only the row at adapter position 0 also
 * toggles an extra view, which is shown when selected and hidden otherwise.
 */
package flc.ast.adapter;

import android.graphics.Color;
import android.view.View;

import androidx.annotation.NonNull;

import com.chad.library.adapter.base.provider.BaseItemProvider;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;

import flc.ast.bean.MyBookMarkBean;

import stark.common.basic.adaptermutil.StkProviderMultiAdapter;
import stark.common.basic.adaptermutil.StkSingleSpanProvider;

import xkh.zhangshangyuedu.dongyan.R;

public class BookMarkAdapter extends StkProviderMultiAdapter<MyBookMarkBean> {
    public BookMarkAdapter() {
        addItemProvider(new StkSingleSpanProvider<>(100));
        addItemProvider(new BookMarkItemProvider());
    }


    public class BookMarkItemProvider extends BaseItemProvider<Object> {

        @Override
        public int getItemViewType() {
            return 1;
        }

        @Override
        public int getLayoutId() {
            return R.layout.item_book_mark;
        }

        @Override
        public void convert(@NonNull BaseViewHolder helper, Object item) {
            MyBookMarkBean bean = (MyBookMarkBean) item;
            helper.setText(R.id.tvBookMarkItemText, bean.title);
            if (bean.selected) {
                // Background and text colour are both set in each branch, so a recycled chip that
                // switches state never mixes the two styles.
                helper.setBackgroundResource(R.id.tvBookMarkItemText, R.drawable.kk0);
                helper.setTextColor(R.id.tvBookMarkItemText, Color.parseColor("#FFFFFF"));
                // Rows at other positions never touch tvBookMarkItemView here, so they keep
                // whatever visibility the layout or the recycled holder already has.
                if (helper.getAdapterPosition() == 0) {
                    helper.getView(R.id.tvBookMarkItemView).setVisibility(View.VISIBLE);
                }
            } else {
                helper.setBackgroundResource(R.id.tvBookMarkItemText, R.drawable.kk2);
                helper.setTextColor(R.id.tvBookMarkItemText, Color.parseColor("#333333"));
                if (helper.getAdapterPosition() == 0) {
                    helper.getView(R.id.tvBookMarkItemView).setVisibility(View.GONE);
                }
            }
        }
    }
}
