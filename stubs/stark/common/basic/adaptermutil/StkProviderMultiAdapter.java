// Stand-in for the maker's multi-provider adapter (stark.common.basic.adaptermutil.StkProviderMultiAdapter).
package stark.common.basic.adaptermutil;

import androidx.annotation.NonNull;

import com.chad.library.adapter.base.BaseProviderMultiAdapter;
import com.chad.library.adapter.base.provider.BaseItemProvider;

import java.util.List;

/**
 * Every data row has item view type 1.
 */
public abstract class StkProviderMultiAdapter<T> extends BaseProviderMultiAdapter<T> {

    @Override
    protected int getItemType(@NonNull List<? extends T> data, int position) {
        return 1;
    }

    /**
     * Takes the raw providers the adapters pass, whose item type is not T.
     */
    @SuppressWarnings({"unchecked", "rawtypes"})
    @Override
    public void addItemProvider(@NonNull BaseItemProvider provider) {
        super.addItemProvider(provider);
    }

    /**
     * The data rows.
     */
    public List<T> getValidData() {
        return getData();
    }
}
