/*
 * Pairs the editor screen's root frame with its PhotoEditorView so that handlers reach both
 * through one object; both fields are final.
 */
package databinding;

import android.widget.FrameLayout;

import brush.PhotoEditorView;

/** The views of the photo editor screen that its handlers use. */
public final class EditorPhotoBinding {
    public final FrameLayout root;
    public final PhotoEditorView photoEditorView;

    public EditorPhotoBinding(FrameLayout root, PhotoEditorView photoEditorView) {
        this.root = root;
        this.photoEditorView = photoEditorView;
    }
}
