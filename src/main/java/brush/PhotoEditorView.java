package brush;

import android.content.Context;
import android.graphics.Bitmap;
import android.widget.FrameLayout;
import android.widget.ImageView;

import app.brush.MagicBrush;
import sticker.StickerView;
import sticker.core.Sticker;

/** The editor's picture: the rendered photo, the drawing layer over it, and the stickers on top. */
public final class PhotoEditorView extends FrameLayout {
    public final ImageView photoView;
    public final BrushView brushView;
    public final StickerView stickerView;

    public PhotoEditorView(Context context) {
        super(context);
        photoView = new ImageView(context);
        photoView.setScaleType(ImageView.ScaleType.FIT_CENTER);
        brushView = new BrushView(context);
        brushView.setEnabled(false);
        stickerView = new StickerView(context);
        addView(photoView);
        addView(brushView);
        addView(stickerView);
    }

    /** The sticker being edited, or null. */
    public Sticker getCurrentSticker() {
        return stickerView.getCurrentSticker();
    }

    /** The photo becomes this picture, as the splash and blur dialogs hand it back. */
    public void setImageSource(Bitmap bitmap) {
        photoView.setImageBitmap(bitmap);
    }

    /** The view that renders the photo. */
    public ImageView getGLSurfaceView() {
        return photoView;
    }

    public void setCurrentMagicBrush(MagicBrush magicBrush) {
        brushView.setCurrentMagicBrush(magicBrush);
    }
}
