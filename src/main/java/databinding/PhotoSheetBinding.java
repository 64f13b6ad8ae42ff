/*
 * Holds the photo sheet's preview image, close icon and its delete, edit and share text buttons,
 * all set once.
 */
package databinding;

import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

/** The views of layout photo_sheet that its screen uses. */
public final class PhotoSheetBinding {
    public final LinearLayout root;
    public final TextView btnDelete;
    public final TextView btnEdit;
    public final TextView btnShare;
    public final ImageView image;
    public final ImageView ivClose;

    /**
     * Three TextView parameters come in a row, so swapped delete, edit and share arguments would
     * still compile.
     */
    public PhotoSheetBinding(LinearLayout root, TextView btnDelete, TextView btnEdit, TextView btnShare, ImageView image, ImageView ivClose) {
        this.root = root;
        this.btnDelete = btnDelete;
        this.btnEdit = btnEdit;
        this.btnShare = btnShare;
        this.image = image;
        this.ivClose = ivClose;
    }
}
