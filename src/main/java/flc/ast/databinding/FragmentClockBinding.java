/*
 * Keeps the clock-in page's ten views in final public fields, taking them as passed, with no
 * lookup or check; nothing here reads or changes the views.
 */
package flc.ast.databinding;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;

/**
 * Holds final references to the clock-in page's panels, progress ring, rank and buttons, set once
 * by the subclass constructor.
 */
public abstract class FragmentClockBinding extends androidx.databinding.ViewDataBinding {

    /**
     * event1Container and event5Container are two different Stk container types, kept as separate
     * fields.
     */
    @NonNull
    public final stark.common.basic.view.container.StkEvent1Container event1Container;
    @NonNull
    public final stark.common.basic.view.container.StkEvent5Container event5Container;
    @NonNull
    public final ImageView ivClockStart;
    /**
     * pbClockRank is a CircularProgressView, paired by name with the tvClockRank text.
     */
    @NonNull
    public final stark.common.basic.view.CircularProgressView pbClockRank;
    /**
     * clockUndoneView and clockDoneView are two StkRelativeLayout panels named for the undone and
     * done states.
     */
    @NonNull
    public final stark.common.basic.view.container.StkRelativeLayout clockUndoneView;
    @NonNull
    public final stark.common.basic.view.container.StkRelativeLayout clockDoneView;
    /**
     * Four TextViews sit together here: tvClockAddRemark, tvClockDate, tvClockRank and
     * tvClockRecord.
     */
    @NonNull
    public final TextView tvClockAddRemark;
    @NonNull
    public final TextView tvClockDate;
    @NonNull
    public final TextView tvClockRank;
    @NonNull
    public final TextView tvClockRecord;

    /**
     * Parameters follow field order; several share a type, so swapping two of them would compile
     * and bind the wrong view.
     */
    public FragmentClockBinding(Object _bindingComponent, View _root, int _localFieldCount
        , stark.common.basic.view.container.StkEvent1Container event1Container
        , stark.common.basic.view.container.StkEvent5Container event5Container
        , android.widget.ImageView ivClockStart
        , stark.common.basic.view.CircularProgressView pbClockRank
        , stark.common.basic.view.container.StkRelativeLayout clockUndoneView
        , stark.common.basic.view.container.StkRelativeLayout clockDoneView
        , android.widget.TextView tvClockAddRemark
        , android.widget.TextView tvClockDate
        , android.widget.TextView tvClockRank
        , android.widget.TextView tvClockRecord
    ) {
        // ViewDataBinding receives the component, root and local field count before any view is
        // stored.
        super(_bindingComponent, _root, _localFieldCount);
        this.event1Container = event1Container;
        this.event5Container = event5Container;
        this.ivClockStart = ivClockStart;
        this.pbClockRank = pbClockRank;
        this.clockUndoneView = clockUndoneView;
        this.clockDoneView = clockDoneView;
        this.tvClockAddRemark = tvClockAddRemark;
        this.tvClockDate = tvClockDate;
        this.tvClockRank = tvClockRank;
        this.tvClockRecord = tvClockRecord;
    }

}
