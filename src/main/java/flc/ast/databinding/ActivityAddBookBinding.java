/*
 * Stores the add-book screen's views in final public fields for code that holds this binding;
 * nothing here reads or changes the views.
 */
package flc.ast.databinding;

import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;

/**
 * Holds final references to the add-book screen's icon, name, file and save views, set once by the
 * subclass constructor.
 */
public abstract class ActivityAddBookBinding extends androidx.databinding.ViewDataBinding {

    /**
     * container is a StkEvent1Container, the one non-standard view type here.
     */
    @NonNull
    public final stark.common.basic.view.container.StkEvent1Container container;
    /**
     * etAddBookName is the only editable view among these.
     */
    @NonNull
    public final EditText etAddBookName;
    @NonNull
    public final ImageView ivAddBookBack;
    @NonNull
    public final ImageView ivAddBookIcon;
    @NonNull
    public final ImageView ivAddBookSave;
    @NonNull
    public final ImageView ivAddBookSelFile;
    @NonNull
    public final TextView tvAddBookAddIcon;
    /**
     * Two TextViews sit beside four ImageViews: ivAddBookBack, ivAddBookIcon, ivAddBookSave and
     * ivAddBookSelFile.
     */
    @NonNull
    public final TextView tvAddBookFileName;

    public ActivityAddBookBinding(Object _bindingComponent, View _root, int _localFieldCount
        , stark.common.basic.view.container.StkEvent1Container container
        , android.widget.EditText etAddBookName
        , android.widget.ImageView ivAddBookBack
        , android.widget.ImageView ivAddBookIcon
        , android.widget.ImageView ivAddBookSave
        , android.widget.ImageView ivAddBookSelFile
        , android.widget.TextView tvAddBookAddIcon
        , android.widget.TextView tvAddBookFileName
    ) {
        // ViewDataBinding gets the component, root and local field count before any view is
        // stored, as Java requires the super call first.
        super(_bindingComponent, _root, _localFieldCount);
        this.container = container;
        this.etAddBookName = etAddBookName;
        this.ivAddBookBack = ivAddBookBack;
        this.ivAddBookIcon = ivAddBookIcon;
        this.ivAddBookSave = ivAddBookSave;
        this.ivAddBookSelFile = ivAddBookSelFile;
        this.tvAddBookAddIcon = tvAddBookAddIcon;
        this.tvAddBookFileName = tvAddBookFileName;
    }

}
