/*
 * Shows a grid of book beans in which an entry with an empty name acts as an add placeholder, and
 * every other entry shows its cover, name, size and a corner action icon. The public editMode flag
 * is read on each bind, so flipping it takes effect only once rows are rebound. In edit mode the
 * placeholder is hidden and real books get the shoucang1 icon. Otherwise the placeholder shows its
 * add icon and text, and real books get shanshu0.
 */
package flc.ast.adapter;

import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;

import androidx.annotation.NonNull;

import com.bumptech.glide.Glide;
import com.chad.library.adapter.base.provider.BaseItemProvider;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;

import flc.ast.bean.MyBookBean;

import viewutil.ViewVisibilityHelper;

import stark.common.basic.adaptermutil.StkProviderMultiAdapter;
import stark.common.basic.adaptermutil.StkSingleSpanProvider;

import xkh.zhangshangyuedu.dongyan.R;

public class BookAdapter extends StkProviderMultiAdapter<MyBookBean> {
    /**
     * Read by convert on every bind, so rows already on screen keep their old look until the
     * adapter rebinds them.
     */
    public boolean editMode = false;
    public BookAdapter() {
        addItemProvider(new StkSingleSpanProvider<>(270));
        addItemProvider(new BookItemProvider());
    }


    public class BookItemProvider extends BaseItemProvider<Object> {

        @Override
        public int getItemViewType() {
            return 1;
        }

        @Override
        public int getLayoutId() {
            return R.layout.item_book;
        }

        @Override
        public void convert(@NonNull BaseViewHolder helper, Object item) {
            MyBookBean bean = (MyBookBean) item;
            helper.getView(R.id.rlBookItemView).setVisibility(View.VISIBLE);
            if (editMode) {
                // An item without a name is the "add" placeholder; it is hidden while editing
                if (TextUtils.isEmpty(bean.name)) {
                    // Only the root view is hidden here; every bind shows it again first.
                    helper.getView(R.id.rlBookItemView).setVisibility(View.GONE);
                } else {
                    // These are the same visibilities as the non-edit branch for a named book; the
                    // two branches differ only in the drawable set on ivBookItemDelete.
                    ViewVisibilityHelper.setVisibilities(helper, R.id.ivBookItemIcon, View.VISIBLE, R.id.ivBookItemAdd, View.GONE);
                    ViewVisibilityHelper.setVisibilities(helper, R.id.tvBookItemText, View.GONE, R.id.tvBookItemSize, View.VISIBLE);
                    ViewVisibilityHelper.setVisibilities(helper, R.id.tvBookItemName, View.VISIBLE, R.id.ivBookItemDelete, View.VISIBLE);
                    helper.getView(R.id.ivBookItemRead).setVisibility(View.VISIBLE);
                    // Glide loads bean.cover into the icon view asynchronously, while the name and
                    // size text are set directly from the bean.
                    Glide.with(getContext()).load(bean.cover).into((ImageView) helper.getView(R.id.ivBookItemIcon));
                    helper.setText(R.id.tvBookItemName, bean.name);
                    helper.setText(R.id.tvBookItemSize, bean.size);
                    helper.setImageResource(R.id.ivBookItemDelete, R.drawable.shoucang1);
                }
            } else {
                if (TextUtils.isEmpty(bean.name)) {
                    // Every child view is set explicitly because the holder may last have shown a
                    // named book. The cover is not loaded and the name and size texts keep their
                    // old values, but those views are GONE.
                    ViewVisibilityHelper.setVisibilities(helper, R.id.ivBookItemIcon, View.GONE, R.id.ivBookItemAdd, View.VISIBLE);
                    ViewVisibilityHelper.setVisibilities(helper, R.id.tvBookItemText, View.VISIBLE, R.id.tvBookItemSize, View.GONE);
                    ViewVisibilityHelper.setVisibilities(helper, R.id.tvBookItemName, View.GONE, R.id.ivBookItemDelete, View.GONE);
                    helper.getView(R.id.ivBookItemRead).setVisibility(View.GONE);
                } else {
                    ViewVisibilityHelper.setVisibilities(helper, R.id.ivBookItemIcon, View.VISIBLE, R.id.ivBookItemAdd, View.GONE);
                    ViewVisibilityHelper.setVisibilities(helper, R.id.tvBookItemText, View.GONE, R.id.tvBookItemSize, View.VISIBLE);
                    ViewVisibilityHelper.setVisibilities(helper, R.id.tvBookItemName, View.VISIBLE, R.id.ivBookItemDelete, View.VISIBLE);
                    helper.getView(R.id.ivBookItemRead).setVisibility(View.VISIBLE);
                    Glide.with(getContext()).load(bean.cover).into((ImageView) helper.getView(R.id.ivBookItemIcon));
                    helper.setText(R.id.tvBookItemName, bean.name);
                    helper.setText(R.id.tvBookItemSize, bean.size);
                    helper.setImageResource(R.id.ivBookItemDelete, R.drawable.shanshu0);
                }
            }
        }
    }
}
