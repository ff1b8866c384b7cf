/*
 * Binds resource beans into rows showing a Glide-loaded thumbnail, the name, the actor text as a
 * description, and a collect icon chosen from the bean's selected flag.
 */
package flc.ast.adapter;

import android.widget.ImageView;

import androidx.annotation.NonNull;

import com.bumptech.glide.Glide;
import com.chad.library.adapter.base.provider.BaseItemProvider;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;

import stark.common.basic.adaptermutil.StkProviderMultiAdapter;
import stark.common.basic.adaptermutil.StkSingleSpanProvider;
import stark.common.bean.StkResBean;

import xkh.zhangshangyuedu.dongyan.R;

public class BookAdapter2 extends StkProviderMultiAdapter<StkResBean> {
    public BookAdapter2() {
        addItemProvider(new StkSingleSpanProvider<>(280));
        addItemProvider(new Book2ItemProvider());
    }


    public class Book2ItemProvider extends BaseItemProvider<Object> {

        @Override
        public int getItemViewType() {
            return 1;
        }

        @Override
        public int getLayoutId() {
            return R.layout.item_book2;
        }

        @Override
        public void convert(@NonNull BaseViewHolder helper, Object item) {
            // A non-StkResBean item reaching this provider throws ClassCastException.
            StkResBean bean = (StkResBean) item;
            Glide.with(getContext()).load(bean.getThumbUrl()).into((ImageView) helper.getView(R.id.ivBook2ItemIcon));
            helper.setText(R.id.tvBook2ItemName, bean.getName());
            helper.setText(R.id.tvBook2ItemDesc, bean.getActor());
            // isSelected true gives sc1 and false gives wsc1. The icon is set on every bind, so a
            // recycled row never keeps the previous item's icon.
            helper.setImageResource(R.id.ivBook2ItemColl, bean.isSelected() ? R.drawable.sc1 : R.drawable.wsc1);
        }
    }
}
