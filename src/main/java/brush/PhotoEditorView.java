/*
 * The three children share the frame's size. Because the frame is measured to the photo's
 * proportions, the drawing layer and the stickers cover exactly the picture. The drawing layer
 * starts disabled and takes no touch until the tools turn it on.
 */
package brush;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.drawable.Drawable;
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

    /** As large as the space it is given allows, in the photo's proportions. */
    @Override
    protected void onMeasure(int widthSpec, int heightSpec) {
        Drawable photo = photoView.getDrawable();
        int width = MeasureSpec.getSize(widthSpec), height = MeasureSpec.getSize(heightSpec);
        // With no photo, or one with no intrinsic size, the given specs pass through unchanged.
        if (photo != null && photo.getIntrinsicWidth() > 0 && photo.getIntrinsicHeight() > 0) {
            float ratio = photo.getIntrinsicWidth() / (float) photo.getIntrinsicHeight();
            // The width-limited height is kept if it fits. A 4000 by 3000 photo in 1080 by 1500
            // gives 1080 by 810. In 1080 by 600 the height limits it instead, and the width
            // becomes round(600 × 1.333) = 800.
            if (width / ratio <= height) {
                height = Math.round(width / ratio);
            } else {
                width = Math.round(height * ratio);
            }
            widthSpec = MeasureSpec.makeMeasureSpec(width, MeasureSpec.EXACTLY);
            heightSpec = MeasureSpec.makeMeasureSpec(height, MeasureSpec.EXACTLY);
        }
        super.onMeasure(widthSpec, heightSpec);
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
        // In magic mode the drawing layer stamps with this brush.
        brushView.setCurrentMagicBrush(magicBrush);
    }
}
