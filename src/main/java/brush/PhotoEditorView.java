package brush;

import android.content.Context;
import android.widget.FrameLayout;
import android.widget.ImageView;

import app.brush.MagicBrush;

/** The editor's picture: the rendered photo with the drawing layer over it. */
public final class PhotoEditorView extends FrameLayout {
    public final ImageView photoView;
    public final BrushView brushView;

    public PhotoEditorView(Context context) {
        super(context);
        photoView = new ImageView(context);
        photoView.setScaleType(ImageView.ScaleType.FIT_CENTER);
        brushView = new BrushView(context);
        brushView.setEnabled(false);
        addView(photoView);
        addView(brushView);
    }

    /** The view that renders the photo. */
    public ImageView getGLSurfaceView() {
        return photoView;
    }

    public void setCurrentMagicBrush(MagicBrush magicBrush) {
        brushView.setCurrentMagicBrush(magicBrush);
    }
}
