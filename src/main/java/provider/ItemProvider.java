package provider;

import com.chad.library.adapter.base.provider.BaseItemProvider;

/**
 * Item provider for rows of any type; the adapters cast the item in convert.
 */
public abstract class ItemProvider extends BaseItemProvider<Object> {
}
