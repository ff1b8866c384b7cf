/*
 * Keeps three views of the file picker in final public fields, exactly as passed, with no lookup
 * or check.
 */
package flc.ast.databinding;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;

/**
 * Holds final references to the file picker's back button, file list and empty-state text, set
 * once by the subclass constructor.
 */
public abstract class ActivitySelFileBinding extends androidx.databinding.ViewDataBinding {

    @NonNull
    public final ImageView ivBack;
    /**
     * rvList is a StkRecycleView; this class sets no adapter on it.
     */
    @NonNull
    public final stark.common.basic.view.container.StkRecycleView rvList;
    @NonNull
    public final TextView tvNoData;

    public ActivitySelFileBinding(Object _bindingComponent, View _root, int _localFieldCount
        , android.widget.ImageView ivBack
        , stark.common.basic.view.container.StkRecycleView rvList
        , android.widget.TextView tvNoData
    ) {
        // The component, root and local field count go to ViewDataBinding before the views are
        // stored.
        super(_bindingComponent, _root, _localFieldCount);
        this.ivBack = ivBack;
        this.rvList = rvList;
        this.tvNoData = tvNoData;
    }

}
