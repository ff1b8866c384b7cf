/*
 * Finds the record screen's views by id and hands them to FragmentRecordBinding, with a dirty flag
 * as its only state. The public constructor builds a ten-slot array from the root through
 * mapBindings and sViewsWithIds. The private constructor casts each slot and passes it on in the
 * parent's parameter order, clears the root's tag and calls invalidateAll. executeBindings later
 * resets the flag, and hasPendingBindings tests it.
 */
package flc.ast.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

public class FragmentRecordBindingImpl extends FragmentRecordBinding  {

    @Nullable
    public static final android.util.SparseIntArray sViewsWithIds;
    static {
        // The container id comes from the common library's resources and the others from the
        // app's; slots 1 to 9 are assigned here, and slot 0 is the root scroll view.
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(xkh.zhangshangyuedu.dongyan.R.id.tvRecordDate, 1);
        sViewsWithIds.put(xkh.zhangshangyuedu.dongyan.R.id.tvRecordWeek, 2);
        sViewsWithIds.put(xkh.zhangshangyuedu.dongyan.R.id.ivRecordAdd, 3);
        sViewsWithIds.put(stark.common.api.R.id.container, 4);
        sViewsWithIds.put(xkh.zhangshangyuedu.dongyan.R.id.rlRecordFolder, 5);
        sViewsWithIds.put(xkh.zhangshangyuedu.dongyan.R.id.tvRecordFolderNum, 6);
        sViewsWithIds.put(xkh.zhangshangyuedu.dongyan.R.id.rvRecordList, 7);
        sViewsWithIds.put(xkh.zhangshangyuedu.dongyan.R.id.tvRecordNoData, 8);
        sViewsWithIds.put(xkh.zhangshangyuedu.dongyan.R.id.container5, 9);
    }

    public FragmentRecordBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // Ten slots cover indexes 0 through 9, the highest being container5.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 10, null, sViewsWithIds));
    }
    private FragmentRecordBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The texts are passed in slot order 1, 6, 8 and 2 (date, folder count, no-data, week),
        // after the add button (3), the folder layout (5) and the list (7).
        super(bindingComponent, root, 0
            , (stark.common.basic.view.container.StkEvent1Container) bindings[4]
            , (stark.common.basic.view.container.StkEvent5Container) bindings[9]
            , (android.widget.ImageView) bindings[3]
            , (stark.common.basic.view.container.StkRelativeLayout) bindings[5]
            , (stark.common.basic.view.container.StkRecycleView) bindings[7]
            , (android.widget.TextView) bindings[1]
            , (android.widget.TextView) bindings[6]
            , (android.widget.TextView) bindings[8]
            , (android.widget.TextView) bindings[2]
            );
        ((stark.common.basic.view.container.StkNestedScrollView) bindings[0]).setTag(null);
        setRootTag(root);
        // Overwrites the all-ones initial value with 1 and schedules the first executeBindings.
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
        // Any variable id is reported as set, although nothing is stored.
        boolean variableSet = true;
        return variableSet;
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    public void executeBindings() {
        synchronized(this) {
            // Held under the same lock as invalidateAll, so a concurrent invalidation either
            // happens before this reset or survives after it.
            mDirtyFlags = 0;
        }
    }
    // dirty flag
    public long mDirtyFlags = 0xffffffffffffffffL;
}
