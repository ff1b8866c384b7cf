/*
 * Finds the three views of the record-folder screen by id and passes them to
 * ActivityRecordFolderBinding, keeping only a dirty flag. mapBindings fills a four-slot array
 * whose slot 0 is the root linear layout. The private constructor passes slots 1 to 3 to the
 * parent's ivBack, rvList and tvNoData parameters. invalidateAll, executeBindings and
 * hasPendingBindings set, clear and test that flag under the object's lock.
 */
package flc.ast.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

public class ActivityRecordFolderBindingImpl extends ActivityRecordFolderBinding  {

    @Nullable
    public static final android.util.SparseIntArray sViewsWithIds;
    static {
        // Ids ivRecordFolderBack, rvRecordFolderList and tvRecordFolderNoData go into slots 1, 2
        // and 3, which feed the parent's ivBack, rvList and tvNoData.
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(xkh.zhangshangyuedu.dongyan.R.id.ivRecordFolderBack, 1);
        sViewsWithIds.put(xkh.zhangshangyuedu.dongyan.R.id.rvRecordFolderList, 2);
        sViewsWithIds.put(xkh.zhangshangyuedu.dongyan.R.id.tvRecordFolderNoData, 3);
    }

    public ActivityRecordFolderBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // Four slots: the root at 0 plus the three mapped ids.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 4, null, sViewsWithIds));
    }
    private ActivityRecordFolderBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
            , (android.widget.ImageView) bindings[1]
            , (stark.common.basic.view.container.StkRecycleView) bindings[2]
            , (android.widget.TextView) bindings[3]
            );
        ((stark.common.basic.view.container.StkLinearLayout) bindings[0]).setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Setting 1 makes hasPendingBindings true until the requested rebind runs
                // executeBindings.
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
        return variableSet;
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    public void executeBindings() {
        synchronized(this) {
            // With nothing bound, executing the bindings amounts to clearing the flag.
            mDirtyFlags = 0;
        }
    }
    // dirty flag
    public long mDirtyFlags = 0xffffffffffffffffL;
}
