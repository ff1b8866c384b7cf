/*
 * Binds bookmark beans into rows that show each bean's title and a log icon. The adapter registers
 * a span provider and then this row provider, whose convert casts every item it receives to
 * MyBookMarkBean.
 */
package flc.ast.adapter;

import android.view.View;

import androidx.annotation.NonNull;

import com.chad.library.adapter.base.provider.BaseItemProvider;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;

import flc.ast.bean.MyBookMarkBean;

import stark.common.basic.adaptermutil.StkProviderMultiAdapter;
import stark.common.basic.adaptermutil.StkSingleSpanProvider;

import xkh.zhangshangyuedu.dongyan.R;

public class AddMarkAdapter extends StkProviderMultiAdapter<MyBookMarkBean> {
    public AddMarkAdapter() {
        addItemProvider(new StkSingleSpanProvider<>(40));
        addItemProvider(new AddMarkItemProvider());
    }


    public class AddMarkItemProvider extends BaseItemProvider<Object> {

        @Override
        public int getItemViewType() {
            return 1;
        }

        @Override
        public int getLayoutId() {
            return R.layout.item_add_mark;
        }

        @Override
        public void convert(@NonNull BaseViewHolder helper, Object item) {
            // Any item routed to this provider must be a MyBookMarkBean, or the cast throws
            // ClassCastException.
            MyBookMarkBean bean = (MyBookMarkBean) item;
            helper.setText(R.id.tvAddMarkItemName, bean.title);
            // The first two entries show no log icon
            if (helper.getAdapterPosition() == 0 || helper.getAdapterPosition() == 1) {
                helper.getView(R.id.ivAddMarkItemLog).setVisibility(View.GONE);
            } else {
                // The icon is shown again here because a recycled holder that last sat at position
                // 0 or 1 would still have it GONE.
                helper.getView(R.id.ivAddMarkItemLog).setVisibility(View.VISIBLE);
            }
        }
    }
}
