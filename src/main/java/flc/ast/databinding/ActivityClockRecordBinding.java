/*
 * Holds final references to the clock-record screen's views so that callers can reach them without
 * looking them up. ActivityClockRecordBindingImpl resolves the views from the layout and passes
 * them into this constructor. The constructor forwards the binding component, root and local field
 * count to ViewDataBinding and then fills the public fields.
 */
package flc.ast.databinding;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;

public abstract class ActivityClockRecordBinding extends androidx.databinding.ViewDataBinding {

    @NonNull
    public final stark.common.basic.view.container.StkEvent1Container container;
    @NonNull
    public final stark.common.basic.view.container.StkEvent5Container container5;
    @NonNull
    public final ImageView ivClockRecordBack;
    /**
     * Both lists have the same type, so an argument swap compiles silently; the Impl passes slot 5
     * into rvCalendarList and slot 4 into rvMoonList.
     */
    @NonNull
    public final stark.common.basic.view.container.StkRecycleView rvCalendarList;
    @NonNull
    public final stark.common.basic.view.container.StkRecycleView rvMoonList;
    @NonNull
    public final TextView tvClockRecordRemark;
    @NonNull
    public final TextView tvClockRecordYear;

    /**
     * Arguments must arrive in this exact order, because the Impl passes its cast slots
     * positionally.
     */
    public ActivityClockRecordBinding(Object _bindingComponent, View _root, int _localFieldCount
        , stark.common.basic.view.container.StkEvent1Container container
        , stark.common.basic.view.container.StkEvent5Container container5
        , android.widget.ImageView ivClockRecordBack
        , stark.common.basic.view.container.StkLinearLayout llView
        , stark.common.basic.view.container.StkRecycleView rvCalendarList
        , stark.common.basic.view.container.StkRecycleView rvMoonList
        , android.widget.TextView tvClockRecordRemark
        , android.widget.TextView tvClockRecordYear
    ) {
        super(_bindingComponent, _root, _localFieldCount);
        this.container = container;
        this.container5 = container5;
        this.ivClockRecordBack = ivClockRecordBack;
        this.rvCalendarList = rvCalendarList;
        this.rvMoonList = rvMoonList;
        this.tvClockRecordRemark = tvClockRecordRemark;
        this.tvClockRecordYear = tvClockRecordYear;
    }

}
