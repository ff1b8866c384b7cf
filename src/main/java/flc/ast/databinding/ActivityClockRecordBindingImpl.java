/*
 * Finds the clock-record screen's views by id and hands them to ActivityClockRecordBinding,
 * keeping only a dirty flag of its own. The public constructor builds a nine-slot array from the
 * root with mapBindings and sViewsWithIds; the private constructor casts the slots in the parent's
 * parameter order, clears the root's tag and calls invalidateAll. Later, invalidateAll sets the
 * flag and requests a rebind, and executeBindings just clears it again.
 */
package flc.ast.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

public class ActivityClockRecordBindingImpl extends ActivityClockRecordBinding  {

    @Nullable
    public static final android.util.SparseIntArray sViewsWithIds;
    static {
        // The container id comes from the common library's resources, while every other id comes
        // from the app's; slots 1 to 8 are assigned here and slot 0 is left for the root scroll
        // view.
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(xkh.zhangshangyuedu.dongyan.R.id.ivClockRecordBack, 1);
        sViewsWithIds.put(xkh.zhangshangyuedu.dongyan.R.id.tvClockRecordYear, 2);
        sViewsWithIds.put(stark.common.api.R.id.container, 3);
        sViewsWithIds.put(xkh.zhangshangyuedu.dongyan.R.id.rvMoonList, 4);
        sViewsWithIds.put(xkh.zhangshangyuedu.dongyan.R.id.rvCalendarList, 5);
        sViewsWithIds.put(xkh.zhangshangyuedu.dongyan.R.id.llView, 6);
        sViewsWithIds.put(xkh.zhangshangyuedu.dongyan.R.id.tvClockRecordRemark, 7);
        sViewsWithIds.put(xkh.zhangshangyuedu.dongyan.R.id.container5, 8);
    }

    public ActivityClockRecordBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // The count of 9 is one more than the highest slot, 8, in sViewsWithIds.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 9, null, sViewsWithIds));
    }
    private ActivityClockRecordBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Slot 3 (container) and slot 8 (container5) lead the argument list, and the text views
        // follow in the order remark (slot 7), then year (slot 2).
        super(bindingComponent, root, 0
            , (stark.common.basic.view.container.StkEvent1Container) bindings[3]
            , (stark.common.basic.view.container.StkEvent5Container) bindings[8]
            , (android.widget.ImageView) bindings[1]
            , (stark.common.basic.view.container.StkLinearLayout) bindings[6]
            , (stark.common.basic.view.container.StkRecycleView) bindings[5]
            , (stark.common.basic.view.container.StkRecycleView) bindings[4]
            , (android.widget.TextView) bindings[7]
            , (android.widget.TextView) bindings[2]
            );
        ((stark.common.basic.view.container.StkNestedScrollView) bindings[0]).setTag(null);
        setRootTag(root);
        // This overwrites the all-ones value set by the field initializer with 1 and schedules the
        // first executeBindings.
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
        // No variables are declared for this layout, so any id is reported as set without storing
        // anything.
        boolean variableSet = true;
        return variableSet;
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // The local field count passed to super is 0, so no observable field exists whose change
        // would need handling.
        return false;
    }

    @Override
    public void executeBindings() {
        synchronized(this) {
            mDirtyFlags = 0;
        }
    }
    // dirty flag
    public long mDirtyFlags = 0xffffffffffffffffL;
}
