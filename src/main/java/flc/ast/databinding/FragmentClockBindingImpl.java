/*
 * Finds the clock screen's views by id and passes them to FragmentClockBinding, keeping a dirty
 * flag as its only state. mapBindings fills an eleven-slot array from the root using
 * sViewsWithIds, and the private constructor casts each slot, including a circular progress view
 * and two relative layouts, in the parent's parameter order. invalidateAll sets the flag and
 * requests a rebind, executeBindings resets it, and hasPendingBindings checks whether it is
 * nonzero.
 */
package flc.ast.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import stark.common.api.R;

/**
 * The import makes a bare R mean the common library's resources, so the app's own ids must be
 * written with their full package.
 */
public class FragmentClockBindingImpl extends FragmentClockBinding  {

    @Nullable
    public static final android.util.SparseIntArray sViewsWithIds;
    static {
        // Slots 1 to 10 are assigned here; slot 0 is not in the table and is the one cast to the
        // root scroll view.
        sViewsWithIds = new android.util.SparseIntArray();
        // Resolves through the imported library R, not the app's.
        sViewsWithIds.put(R.id.container, 1);
        sViewsWithIds.put(xkh.zhangshangyuedu.dongyan.R.id.tvClockDate, 2);
        sViewsWithIds.put(xkh.zhangshangyuedu.dongyan.R.id.tvClockRecord, 3);
        sViewsWithIds.put(xkh.zhangshangyuedu.dongyan.R.id.rlClockView1, 4);
        sViewsWithIds.put(xkh.zhangshangyuedu.dongyan.R.id.myCpv, 5);
        sViewsWithIds.put(xkh.zhangshangyuedu.dongyan.R.id.tvClockRank, 6);
        sViewsWithIds.put(xkh.zhangshangyuedu.dongyan.R.id.ivClockStart, 7);
        sViewsWithIds.put(xkh.zhangshangyuedu.dongyan.R.id.rlClockView2, 8);
        sViewsWithIds.put(xkh.zhangshangyuedu.dongyan.R.id.tvClockAddRemark, 9);
        sViewsWithIds.put(xkh.zhangshangyuedu.dongyan.R.id.container5, 10);
    }

    public FragmentClockBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // The count of 11 is one more than the highest slot, 10, used by container5.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 11, null, sViewsWithIds));
    }
    private FragmentClockBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The order follows the parent: containers (slots 1, 10), start image (7), progress view
        // (5), the two layouts (4, 8), then the texts from slots 9, 2, 6 and 3.
        super(bindingComponent, root, 0
            , (stark.common.basic.view.container.StkEvent1Container) bindings[1]
            , (stark.common.basic.view.container.StkEvent5Container) bindings[10]
            , (android.widget.ImageView) bindings[7]
            , (stark.common.basic.view.CircularProgressView) bindings[5]
            , (stark.common.basic.view.container.StkRelativeLayout) bindings[4]
            , (stark.common.basic.view.container.StkRelativeLayout) bindings[8]
            , (android.widget.TextView) bindings[9]
            , (android.widget.TextView) bindings[2]
            , (android.widget.TextView) bindings[6]
            , (android.widget.TextView) bindings[3]
            );
        ((stark.common.basic.view.container.StkNestedScrollView) bindings[0]).setTag(null);
        setRootTag(root);
        // This replaces the all-ones initial value with 1 and schedules the first executeBindings.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                mDirtyFlags = 0x1L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        // No variable ids exist for this layout, so the value is ignored and true is returned.
        return variableSet;
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    public void executeBindings() {
        synchronized(this) {
            // Since nothing is bound, clearing the flag is the whole rebind.
            mDirtyFlags = 0;
        }
    }
    // dirty flag
    public long mDirtyFlags = 0xffffffffffffffffL;
}
