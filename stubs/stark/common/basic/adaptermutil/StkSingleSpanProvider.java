// Stand-in for the maker's single span provider (stark.common.basic.adaptermutil.StkSingleSpanProvider).
package stark.common.basic.adaptermutil;

import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;

import com.chad.library.adapter.base.provider.BaseItemProvider;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;

/**
 * Provider of a view type no data row has: a blank row of the given height in dp.
 */
public class StkSingleSpanProvider<T> extends BaseItemProvider<T> {

    private final int rowSize;

    public StkSingleSpanProvider(int rowSize) {
        this.rowSize = rowSize;
    }

    @Override
    public int getItemViewType() {
        return -99;
    }

    @Override
    public int getLayoutId() {
        return 0;
    }

    @NonNull
    @Override
    public BaseViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        View view = new View(parent.getContext());
        float density = parent.getResources().getDisplayMetrics().density;
        view.setLayoutParams(new ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, (int) (rowSize * density)));
        return new BaseViewHolder(view);
    }

    @Override
    public void convert(@NonNull BaseViewHolder helper, T item) {
    }
}
