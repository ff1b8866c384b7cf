/*
 * Holds final references to the book screen's views: the search field and its start button, the
 * results list, the no-results text and two containers. FragmentBookBindingImpl finds these views
 * and passes them into this constructor. The constructor hands the binding component, root and
 * field count to ViewDataBinding and then stores each view once.
 */
package flc.ast.databinding;

import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import androidx.annotation.NonNull;

public abstract class FragmentBookBinding extends androidx.databinding.ViewDataBinding {

    @NonNull
    public final stark.common.basic.view.container.StkEvent1Container container;
    @NonNull
    public final stark.common.basic.view.container.StkEvent5Container container5;
    /**
     * The view from slot 1 of the Impl's bindings array.
     */
    @NonNull
    public final EditText etBookSearch;
    @NonNull
    public final stark.common.basic.view.container.StkRecycleView rvBookList;
    /**
     * The view from slot 5 of the Impl's bindings array, passed ahead of tvBookSearchStart from
     * slot 2.
     */
    @NonNull
    public final TextView tvBookNoSearch;
    @NonNull
    public final TextView tvBookSearchStart;

    /**
     * Both containers come first, matching the order in which the Impl passes slots 3 and 6.
     */
    public FragmentBookBinding(Object _bindingComponent, View _root, int _localFieldCount
        , stark.common.basic.view.container.StkEvent1Container container
        , stark.common.basic.view.container.StkEvent5Container container5
        , android.widget.EditText etBookSearch
        , stark.common.basic.view.container.StkRecycleView rvBookList
        , android.widget.TextView tvBookNoSearch
        , android.widget.TextView tvBookSearchStart
    ) {
        super(_bindingComponent, _root, _localFieldCount);
        this.container = container;
        this.container5 = container5;
        this.etBookSearch = etBookSearch;
        this.rvBookList = rvBookList;
        this.tvBookNoSearch = tvBookNoSearch;
        this.tvBookSearchStart = tvBookSearchStart;
    }

}
