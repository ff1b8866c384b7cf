/*
 * Finds the add-book screen's views by id and hands them to ActivityAddBookBinding, keeping only a
 * dirty flag of its own. The public constructor fills a nine-slot array from the root through
 * mapBindings and sViewsWithIds, and the private constructor casts each slot to its view type in
 * the order the parent expects. invalidateAll marks the flag and asks for a rebind,
 * executeBindings clears it, and hasPendingBindings reports whether it is still set. No variables
 * or observable fields are bound.
 */
package flc.ast.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

public class ActivityAddBookBindingImpl extends ActivityAddBookBinding  {

    @Nullable
    public static final android.util.SparseIntArray sViewsWithIds;
    static {
        // Maps each view id to its slot in the bindings array; slots 1 to 8 are assigned here, so
        // slot 0 is the one the constructor casts to the root scroll view.
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(xkh.zhangshangyuedu.dongyan.R.id.ivAddBookBack, 1);
        sViewsWithIds.put(xkh.zhangshangyuedu.dongyan.R.id.ivAddBookIcon, 2);
        sViewsWithIds.put(xkh.zhangshangyuedu.dongyan.R.id.tvAddBookAddIcon, 3);
        sViewsWithIds.put(xkh.zhangshangyuedu.dongyan.R.id.etAddBookName, 4);
        sViewsWithIds.put(xkh.zhangshangyuedu.dongyan.R.id.tvAddBookFileName, 5);
        sViewsWithIds.put(xkh.zhangshangyuedu.dongyan.R.id.ivAddBookSelFile, 6);
        sViewsWithIds.put(xkh.zhangshangyuedu.dongyan.R.id.ivAddBookSave, 7);
        sViewsWithIds.put(stark.common.api.R.id.container, 8);
    }

    public ActivityAddBookBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // The count of 9 covers slots 0 through 8; a new id with a higher slot needs a larger
        // count, or the array has no place for it.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 9, null, sViewsWithIds));
    }
    private ActivityAddBookBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Slot 8 (the container) comes first and slot 4 (the name field) second, then the image
        // views from slots 1, 2, 7 and 6 and the text views from slots 3 and 5.
        super(bindingComponent, root, 0
            , (stark.common.basic.view.container.StkEvent1Container) bindings[8]
            , (android.widget.EditText) bindings[4]
            , (android.widget.ImageView) bindings[1]
            , (android.widget.ImageView) bindings[2]
            , (android.widget.ImageView) bindings[7]
            , (android.widget.ImageView) bindings[6]
            , (android.widget.TextView) bindings[3]
            , (android.widget.TextView) bindings[5]
            );
        ((stark.common.basic.view.container.StkNestedScrollView) bindings[0]).setTag(null);
        setRootTag(root);
        // The field initializer has already run by this point, so this replaces the all-ones value
        // with 1 and schedules the first executeBindings.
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
        return variableSet;
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    public void executeBindings() {
        synchronized(this) {
            // Nothing is bound, so running the bindings only clears the flag; hasPendingBindings
            // then returns false until invalidateAll runs again.
            mDirtyFlags = 0;
        }
    }
    // dirty flag
    public long mDirtyFlags = 0xffffffffffffffffL;
}
