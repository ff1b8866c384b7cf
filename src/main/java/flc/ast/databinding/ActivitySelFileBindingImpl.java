/*
 * Finds the file-selection screen's back button, list and empty-data text by id and passes them to
 * ActivitySelFileBinding, keeping a dirty flag as its only state. mapBindings fills a four-slot
 * array whose slot 0 is cast to the root linear layout. The constructor then calls invalidateAll,
 * which sets the flag and requests a rebind. executeBindings only resets the flag, because no
 * variables or observable fields are bound.
 */
package flc.ast.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

public class ActivitySelFileBindingImpl extends ActivitySelFileBinding  {

    @Nullable
    public static final android.util.SparseIntArray sViewsWithIds;
    static {
        // Slots 1 to 3 are assigned here in the same order the constructor passes them on: back
        // button, list, text.
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(xkh.zhangshangyuedu.dongyan.R.id.ivSelFileBack, 1);
        sViewsWithIds.put(xkh.zhangshangyuedu.dongyan.R.id.rvSelFileList, 2);
        sViewsWithIds.put(xkh.zhangshangyuedu.dongyan.R.id.tvSelFileData, 3);
    }

    public ActivitySelFileBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // The count of 4 covers the root at slot 0 plus the three ids.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 4, null, sViewsWithIds));
    }
    private ActivitySelFileBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
            , (android.widget.ImageView) bindings[1]
            , (stark.common.basic.view.container.StkRecycleView) bindings[2]
            , (android.widget.TextView) bindings[3]
            );
        ((stark.common.basic.view.container.StkLinearLayout) bindings[0]).setTag(null);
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
        // Nothing is stored; true is returned for any variable id.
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
            // After this reset, hasPendingBindings returns false until invalidateAll is called
            // again.
            mDirtyFlags = 0;
        }
    }
    // dirty flag
    public long mDirtyFlags = 0xffffffffffffffffL;
}
