/*
 * Keeps an offscreen bitmap the size of the view, draws finger input into it through its canvas,
 * and copies it to the screen in onDraw. The layer exists only once the view has a non-zero size.
 * Until then, and while the view is disabled, touch is refused. A resize draws the old layer,
 * filtered, into the new one.
 */
package brush;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.Path;
import android.graphics.Rect;
import android.view.MotionEvent;
import android.view.View;

import java.util.List;

import app.brush.MagicBrush;

/**
 * The drawing layer of the editor, kept in its own bitmap so the eraser wipes strokes and not the
 * photo under them. In paint mode a touch draws a line with the current paint (the eraser's paint
 * clears); in magic mode (3) it stamps the current magic brush's images along the finger, in turn.
 */
public class BrushView extends View {
    public static final int MODE_MAGIC = 3;
    /**
     * The template paint. Setters change it, and each stroke takes a copy when it starts, so a
     * colour or width change applies from the next stroke on.
     */
    public final Paint paint = new Paint(Paint.ANTI_ALIAS_FLAG);
    public int drawMode;
    public boolean eraserEnabled;
    public float eraserSize = 40f;
    public MagicBrush currentMagicBrush;
    private Bitmap layer;
    private Canvas layerCanvas;
    private Path path;
    private Paint strokePaint;
    /**
     * Counts magic stamps to cycle through the brush's images: with three images, stamps 0, 1, 2
     * and 3 use images 0, 1, 2 and 0.
     */
    private int stamps;

    public BrushView(Context context) {
        super(context);
        paint.setStyle(Paint.Style.STROKE);
        paint.setStrokeWidth(20f);
        paint.setStrokeCap(Paint.Cap.ROUND);
        paint.setStrokeJoin(Paint.Join.ROUND);
    }

    public void setCurrentMagicBrush(MagicBrush magicBrush) {
        currentMagicBrush = magicBrush;
    }

    /** Back to painting, with strokes of this width. */
    public void setBrushSize(float size) {
        eraserEnabled = false;
        // Removing the transfer mode takes off any clearing mode, so the paint draws colour again.
        paint.setXfermode(null);
        paint.setStrokeWidth(size);
    }

    /** The width the eraser uses once it is switched on. */
    public void setBrushEraserSize(float size) {
        eraserSize = size;
    }

    @Override
    protected void onSizeChanged(int width, int height, int oldWidth, int oldHeight) {
        super.onSizeChanged(width, height, oldWidth, oldHeight);
        // A zero width or height keeps the old layer. Going from 500 by 500 to 1000 by 1000 draws
        // the old marks at twice their size.
        if (width > 0 && height > 0) {
            Bitmap drawn = layer;
            layer = Bitmap.createBitmap(width, height, Bitmap.Config.ARGB_8888);
            layerCanvas = new Canvas(layer);
            // what was drawn stays, scaled with the picture, which keeps the photo's proportions
            if (drawn != null) layerCanvas.drawBitmap(drawn, null, new Rect(0, 0, width, height), new Paint(Paint.FILTER_BITMAP_FLAG));
        }
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        // Returning false refuses the gesture, so a disabled view, or one with no layer yet, gets
        // no further events of it.
        if (!isEnabled() || layerCanvas == null) return false;
        float x = event.getX(), y = event.getY();
        // Every touch event, whether down, move or up, stamps one image centred on the finger. The
        // number of stamps therefore follows the event rate, not the distance moved.
        if (drawMode == MODE_MAGIC && currentMagicBrush != null) {
            List<Bitmap> images = currentMagicBrush.getBitmaps();
            // An empty image list stamps nothing but still consumes the touch.
            Bitmap image = images.isEmpty() ? null : images.get(stamps++ % images.size());
            if (image != null) {
                layerCanvas.drawBitmap(image, x - image.getWidth() / 2f, y - image.getHeight() / 2f, null);
            }
        } else if (event.getActionMasked() == MotionEvent.ACTION_DOWN) {
            // each stroke keeps the paint it was started with
            strokePaint = new Paint(paint);
            path = new Path();
            path.moveTo(x, y);
            // The dot makes a tap without movement leave a mark.
            layerCanvas.drawPoint(x, y, strokePaint);
        } else if (path != null) {
            path.lineTo(x, y);
            // The whole path so far is drawn onto the layer again on each move.
            layerCanvas.drawPath(path, strokePaint);
            // Clearing the path on lift means moves that arrive without a new down draw nothing.
            if (event.getActionMasked() == MotionEvent.ACTION_UP) path = null;
        }
        invalidate();
        return true;
    }

    @Override
    protected void onDraw(Canvas canvas) {
        // The layer is the view's size, so it is drawn unscaled at the origin.
        if (layer != null) canvas.drawBitmap(layer, 0, 0, null);
    }
}
