/*
 * Keeps the note editor's views in final public fields, taking them exactly as passed and doing no
 * lookup or check; nothing here reads or changes the views.
 */
package flc.ast.databinding;

import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;

/**
 * Holds final references to the note editor's fields, menu overlay and character count, set once
 * by the subclass constructor.
 */
public abstract class ActivityAddRecordBinding extends androidx.databinding.ViewDataBinding {

    /**
     * Two EditTexts, for content and title, are the editable views.
     */
    @NonNull
    public final EditText etAddRecordContent;
    @NonNull
    public final EditText etAddRecordTitle;
    @NonNull
    public final ImageView ivAddRecordBack;
    @NonNull
    public final ImageView ivAddRecordMore;
    /**
     * rlAddRecordDialog is a StkRelativeLayout, the only container view in this binding.
     */
    @NonNull
    public final stark.common.basic.view.container.StkRelativeLayout rlAddRecordDialog;
    @NonNull
    public final TextView tvAddRecordSave;
    /**
     * Four TextViews sit together here: tvAddRecordSave, tvAddRecordSaveToFolder, tvAddRecordShare
     * and tvAddRecordSize.
     */
    @NonNull
    public final TextView tvAddRecordSaveToFolder;
    @NonNull
    public final TextView tvAddRecordShare;
    @NonNull
    public final TextView tvAddRecordSize;

    /**
     * Parameters follow field order; several share a type, so a caller swapping two of them would
     * compile and still bind the wrong view.
     */
    public ActivityAddRecordBinding(Object _bindingComponent, View _root, int _localFieldCount
        , android.widget.EditText etAddRecordContent
        , android.widget.EditText etAddRecordTitle
        , android.widget.ImageView ivAddRecordBack
        , android.widget.ImageView ivAddRecordMore
        , stark.common.basic.view.container.StkRelativeLayout rlAddRecordDialog
        , android.widget.TextView tvAddRecordSave
        , android.widget.TextView tvAddRecordSaveToFolder
        , android.widget.TextView tvAddRecordShare
        , android.widget.TextView tvAddRecordSize
    ) {
        // The component, root and local field count go to ViewDataBinding first; each view is then
        // stored unchanged, in declaration order.
        super(_bindingComponent, _root, _localFieldCount);
        this.etAddRecordContent = etAddRecordContent;
        this.etAddRecordTitle = etAddRecordTitle;
        this.ivAddRecordBack = ivAddRecordBack;
        this.ivAddRecordMore = ivAddRecordMore;
        this.rlAddRecordDialog = rlAddRecordDialog;
        this.tvAddRecordSave = tvAddRecordSave;
        this.tvAddRecordSaveToFolder = tvAddRecordSaveToFolder;
        this.tvAddRecordShare = tvAddRecordShare;
        this.tvAddRecordSize = tvAddRecordSize;
    }

}
