package databinding;

import android.widget.FrameLayout;

import brush.BrushView;

/** The views of the photo editor screen that its handlers use. */
public final class EditorPhotoBinding {
    public final FrameLayout root;
    public final BrushView photoEditorView;

    public EditorPhotoBinding(FrameLayout root, BrushView photoEditorView) {
        this.root = root;
        this.photoEditorView = photoEditorView;
    }
}
