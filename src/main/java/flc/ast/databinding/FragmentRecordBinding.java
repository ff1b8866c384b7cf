/*
 * Keeps the notes page's nine views in final public fields as passed, doing no lookup or check.
 */
package flc.ast.databinding;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;

/**
 * Holds final references to the notes page's date, folder entry, note list and empty-state text,
 * set once by the subclass constructor.
 */
public abstract class FragmentRecordBinding extends androidx.databinding.ViewDataBinding {

    /**
     * The same two Stk event container types as on the clock-in page binding, event1Container and
     * event5Container.
     */
    @NonNull
    public final stark.common.basic.view.container.StkEvent1Container event1Container;
    @NonNull
    public final stark.common.basic.view.container.StkEvent5Container event5Container;
    @NonNull
    public final ImageView ivRecordAdd;
    /**
     * rlRecordFolder is a StkRelativeLayout and rvRecordList a StkRecycleView; this class sets no
     * adapter or listener on either.
     */
    @NonNull
    public final stark.common.basic.view.container.StkRelativeLayout rlRecordFolder;
    @NonNull
    public final stark.common.basic.view.container.StkRecycleView rvRecordList;
    @NonNull
    public final TextView tvRecordDate;
    /**
     * tvRecordNum and tvRecordNoData are separate TextViews, alongside tvRecordDate and
     * tvRecordWeek.
     */
    @NonNull
    public final TextView tvRecordNum;
    @NonNull
    public final TextView tvRecordNoData;
    @NonNull
    public final TextView tvRecordWeek;

    /**
     * Parameters follow field order; four are TextViews, so swapping two of them would still
     * compile and bind the wrong view.
     */
    public FragmentRecordBinding(Object _bindingComponent, View _root, int _localFieldCount
        , stark.common.basic.view.container.StkEvent1Container event1Container
        , stark.common.basic.view.container.StkEvent5Container event5Container
        , android.widget.ImageView ivRecordAdd
        , stark.common.basic.view.container.StkRelativeLayout rlRecordFolder
        , stark.common.basic.view.container.StkRecycleView rvRecordList
        , android.widget.TextView tvRecordDate
        , android.widget.TextView tvRecordNum
        , android.widget.TextView tvRecordNoData
        , android.widget.TextView tvRecordWeek
    ) {
        // ViewDataBinding gets the component, root and local field count before the views are
        // stored.
        super(_bindingComponent, _root, _localFieldCount);
        this.event1Container = event1Container;
        this.event5Container = event5Container;
        this.ivRecordAdd = ivRecordAdd;
        this.rlRecordFolder = rlRecordFolder;
        this.rvRecordList = rvRecordList;
        this.tvRecordDate = tvRecordDate;
        this.tvRecordNum = tvRecordNum;
        this.tvRecordNoData = tvRecordNoData;
        this.tvRecordWeek = tvRecordWeek;
    }

}
