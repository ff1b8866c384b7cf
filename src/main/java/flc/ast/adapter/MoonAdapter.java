/*
 * Binds moon beans into tab-like items that show the bean's text. The selected item is drawn
 * larger and darker, and an underline view is shown only under it.
 */
package flc.ast.adapter;

import android.graphics.Color;
import android.view.View;
import android.widget.TextView;

import androidx.annotation.NonNull;

import com.chad.library.adapter.base.provider.BaseItemProvider;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;

import flc.ast.bean.MyMoonBean;

import stark.common.basic.adaptermutil.StkProviderMultiAdapter;
import stark.common.basic.adaptermutil.StkSingleSpanProvider;

import xkh.zhangshangyuedu.dongyan.R;

public class MoonAdapter extends StkProviderMultiAdapter<MyMoonBean> {
    public MoonAdapter() {
        addItemProvider(new StkSingleSpanProvider<>(45));
        addItemProvider(new MoonItemProvider());
    }


    public class MoonItemProvider extends BaseItemProvider<Object> {

        @Override
        public int getItemViewType() {
            return 1;
        }

        @Override
        public int getLayoutId() {
            return R.layout.item_moon;
        }

        @Override
        public void convert(@NonNull BaseViewHolder helper, Object item) {
            MyMoonBean bean = (MyMoonBean) item;
            TextView tvMoonItemText = helper.getView(R.id.tvMoonItemText);
            tvMoonItemText.setText(bean.getMoon());
            View tvMoonItemLine = helper.getView(R.id.tvMoonItemLine);
            // Text size, colour and line visibility are all set in both branches, so a recycled
            // item that switches state keeps none of its previous look.
            if (bean.selected) {
                tvMoonItemLine.setVisibility(View.VISIBLE);
                // TextView.setTextSize(float) takes sp, so selected text is 18sp against 15sp for
                // the others.
                tvMoonItemText.setTextSize(18);
                tvMoonItemText.setTextColor(Color.parseColor("#333333"));
            } else {
                // INVISIBLE rather than GONE keeps the line's space in the layout whether or not
                // the item is selected.
                tvMoonItemLine.setVisibility(View.INVISIBLE);
                tvMoonItemText.setTextSize(15);
                tvMoonItemText.setTextColor(Color.parseColor("#999999"));
            }
        }
    }
}
