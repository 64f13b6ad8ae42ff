package brush;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.Path;
import android.graphics.PointF;
import android.view.MotionEvent;
import android.view.View;

import java.util.ArrayList;
import java.util.List;

import app.brush.MagicBrush;

/**
 * The drawing layer of the editor. In paint mode a touch draws a line; in magic mode (3) it stamps
 * the current magic brush's images along the finger, in turn.
 */
public class BrushView extends View {
    public static final int MODE_MAGIC = 3;
    public final Paint paint = new Paint(Paint.ANTI_ALIAS_FLAG);
    public int drawMode;
    public MagicBrush currentMagicBrush;
    private final List<Path> paths = new ArrayList<>();
    private final List<PointF> stamps = new ArrayList<>();
    private final List<Bitmap> stampImages = new ArrayList<>();

    public BrushView(Context context) {
        super(context);
        paint.setStyle(Paint.Style.STROKE);
        paint.setStrokeWidth(20f);
        paint.setStrokeCap(Paint.Cap.ROUND);
    }

    public void setCurrentMagicBrush(MagicBrush magicBrush) {
        currentMagicBrush = magicBrush;
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        if (!isEnabled()) return false;
        float x = event.getX(), y = event.getY();
        if (drawMode == MODE_MAGIC && currentMagicBrush != null) {
            List<Bitmap> images = currentMagicBrush.getBitmaps();
            if (!images.isEmpty()) {
                stamps.add(new PointF(x, y));
                stampImages.add(images.get((stamps.size() - 1) % images.size()));
            }
        } else if (event.getActionMasked() == MotionEvent.ACTION_DOWN) {
            Path path = new Path();
            path.moveTo(x, y);
            paths.add(path);
        } else if (!paths.isEmpty()) {
            paths.get(paths.size() - 1).lineTo(x, y);
        }
        invalidate();
        return true;
    }

    @Override
    protected void onDraw(Canvas canvas) {
        for (Path path : paths) canvas.drawPath(path, paint);
        for (int i = 0; i < stamps.size(); i++) {
            Bitmap image = stampImages.get(i);
            if (image != null) {
                canvas.drawBitmap(image, stamps.get(i).x - image.getWidth() / 2f, stamps.get(i).y - image.getHeight() / 2f, null);
            }
        }
    }
}
