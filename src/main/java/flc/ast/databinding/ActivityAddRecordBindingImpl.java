/*
 * Finds the add-record screen's views by id and passes them to ActivityAddRecordBinding, with a
 * dirty flag as its only state. mapBindings fills a ten-slot array from the root using
 * sViewsWithIds, and the private constructor casts each slot and passes it on in the parent's
 * parameter order. invalidateAll sets the flag and requests a rebind, executeBindings resets it to
 * 0, and hasPendingBindings reads it, each under the object's lock.
 */
package flc.ast.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

public class ActivityAddRecordBindingImpl extends ActivityAddRecordBinding  {

    @Nullable
    public static final android.util.SparseIntArray sViewsWithIds;
    static {
        // Slots 1 to 9 are assigned here; slot 0 is not in the table and is the one cast to the
        // root relative layout below.
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(xkh.zhangshangyuedu.dongyan.R.id.ivAddRecordBack, 1);
        sViewsWithIds.put(xkh.zhangshangyuedu.dongyan.R.id.ivAddRecordMore, 2);
        sViewsWithIds.put(xkh.zhangshangyuedu.dongyan.R.id.etAddRecordTitle, 3);
        sViewsWithIds.put(xkh.zhangshangyuedu.dongyan.R.id.etAddRecordContent, 4);
        sViewsWithIds.put(xkh.zhangshangyuedu.dongyan.R.id.tvAddRecordTextNum, 5);
        sViewsWithIds.put(xkh.zhangshangyuedu.dongyan.R.id.rlAddRecordDialog, 6);
        sViewsWithIds.put(xkh.zhangshangyuedu.dongyan.R.id.tvAddRecordSave, 7);
        sViewsWithIds.put(xkh.zhangshangyuedu.dongyan.R.id.tvAddRecordSaveToFolder, 8);
        sViewsWithIds.put(xkh.zhangshangyuedu.dongyan.R.id.tvAddRecordShare, 9);
    }

    public ActivityAddRecordBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // Ten slots cover indexes 0 through 9, so adding an id at slot 10 also means raising this
        // count.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 10, null, sViewsWithIds));
    }
    private ActivityAddRecordBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The content field from slot 4 goes before the title field from slot 3, and the dialog
        // layout from slot 6 sits between the image views and the text views.
        super(bindingComponent, root, 0
            , (android.widget.EditText) bindings[4]
            , (android.widget.EditText) bindings[3]
            , (android.widget.ImageView) bindings[1]
            , (android.widget.ImageView) bindings[2]
            , (stark.common.basic.view.container.StkRelativeLayout) bindings[6]
            , (android.widget.TextView) bindings[7]
            , (android.widget.TextView) bindings[8]
            , (android.widget.TextView) bindings[9]
            , (android.widget.TextView) bindings[5]
            );
        ((stark.common.basic.view.container.StkRelativeLayout) bindings[0]).setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Any nonzero value counts as pending, so 1 is enough to make hasPendingBindings
                // true until executeBindings runs.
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
        // No variable ids exist for this layout, so the value is ignored and true is returned for
        // any id.
        boolean variableSet = true;
        return variableSet;
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    public void executeBindings() {
        // The lock keeps this reset from interleaving with invalidateAll being called on another
        // thread.
        synchronized(this) {
            mDirtyFlags = 0;
        }
    }
    // dirty flag
    public long mDirtyFlags = 0xffffffffffffffffL;
}
