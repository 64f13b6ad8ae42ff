/*
 * Draws an effect bitmap stretched over the whole view and erases holes in it with a DST_OUT
 * paint, either in the shape of a sticker (mode 0) or along finger strokes (mode 1).
 * setImageBitmap must supply the bitmap first, or onDraw draws nothing. In mode 1 a touch down
 * starts a new stroke pushed onto strokes and undoStack, and moves extend the current path. In
 * mode 0 moves translate the sticker's matrix by the finger's delta. addSticker posts placement
 * for after layout, and onSizeChanged re-centres the sticker on every resize.
 */
package com.fenrofen.photosdk.features.splash;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.Path;
import android.graphics.PorterDuff;
import android.graphics.PorterDuffXfermode;
import android.graphics.RectF;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.widget.ImageView;

import java.util.Stack;

import app.splash.SplashDrawRunnable;
import brush.Stroke;
import sticker.StickerView;
import sticker.core.Sticker;

/**
 * The editing layer of the splash and blur dialogs: the effect image stretched over the view, with
 * either the chosen shape sticker (mode 0, dragged by the finger) or the finger strokes (mode 1)
 * cut out of it, so the photo under the view shows through.
 */
public class SplashView extends ImageView {
    /**
     * Every stroke here is drawn in mode 1, oldest first; undoStack holds the same objects, and
     * any new stroke empties redoStack.
     */
    public final Stack<Stroke> strokes = new Stack<>();
    public final Stack<Stroke> undoStack = new Stack<>();
    public final Stack<Stroke> redoStack = new Stack<>();
    public Path path = new Path();
    public Paint paint = new Paint();
    public float brushSize = 50;
    public boolean drawing;
    public Bitmap imageBitmap;
    public int currentSplashMode;
    public Sticker sticker;
    /**
     * Position of the previous touch event, updated on every event so a mode 0 drag moves the
     * sticker by the difference between events.
     */
    private float lastX, lastY;

    public SplashView(Context context, AttributeSet attrs) {
        super(context, attrs);
        setAdjustViewBounds(true);
        setScaleType(ScaleType.FIT_XY);
        paint.setAntiAlias(true);
        paint.setStyle(Paint.Style.STROKE);
        paint.setStrokeJoin(Paint.Join.ROUND);
        paint.setStrokeCap(Paint.Cap.ROUND);
        paint.setStrokeWidth(brushSize);
        // DST_OUT erases the destination wherever the paint draws, so strokes clear the effect
        // image rather than paint over it.
        paint.setXfermode(new PorterDuffXfermode(PorterDuff.Mode.DST_OUT));
    }

    @Override
    public void setImageBitmap(Bitmap bitmap) {
        imageBitmap = bitmap;
        super.setImageBitmap(bitmap);
    }

    public void setBrushBitmapSize(int size) {
        brushSize = size;
        paint.setStrokeWidth(size);
    }

    public void setCurrentSplashMode(int mode) {
        currentSplashMode = mode;
    }

    public Sticker getSticker() {
        return sticker;
    }

    /** Shows this shape instead of the previous one, placed once the view has its size. */
    public void addSticker(Sticker sticker) {
        this.sticker = sticker;
        post(new SplashDrawRunnable(this, sticker));
    }

    /** Centres the sticker over the view, scaled to fit it; 1 is the only placement asked for. */
    public void placeSticker(Sticker sticker, int mode) {
        // Before layout the size is zero, so placement waits for onSizeChanged, which calls this
        // again once width and height are known.
        if (getWidth() == 0 || getHeight() == 0) {
            return;
        }
        StickerView.fitCentre(sticker, getWidth(), getHeight());
        invalidate();
    }

    @Override
    protected void onSizeChanged(int width, int height, int oldWidth, int oldHeight) {
        super.onSizeChanged(width, height, oldWidth, oldHeight);
        if (sticker != null) {
            placeSticker(sticker, 1);
        }
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        float x = event.getX(), y = event.getY();
        // A down in mode 0 starts nothing but still sets lastX and lastY below, so the first move
        // is measured from the touch point.
        if (event.getActionMasked() == MotionEvent.ACTION_DOWN && currentSplashMode == 1) {
            // each stroke keeps the paint of its time; a new stroke ends what could be redone
            path = new Path();
            path.moveTo(x, y);
            Stroke stroke = new Stroke(path, new Paint(paint));
            strokes.push(stroke);
            undoStack.push(stroke);
            redoStack.clear();
            drawing = true;
        } else if (event.getActionMasked() == MotionEvent.ACTION_MOVE) {
            if (currentSplashMode == 1) {
                path.lineTo(x, y);
            } else if (sticker != null) {
                // Example: previous event at (100, 100) and a move to (110, 95) shift the sticker
                // 10 right and 5 up.
                sticker.matrix.postTranslate(x - lastX, y - lastY);
            }
        } else if (event.getActionMasked() == MotionEvent.ACTION_UP) {
            drawing = false;
        }
        lastX = x;
        lastY = y;
        invalidate();
        return true;
    }

    /** Drawn in a layer of its own, so the cut-outs clear this view and not the photo under it. */
    @Override
    protected void onDraw(Canvas canvas) {
        if (imageBitmap == null) {
            return;
        }
        // The bitmap and cut-outs go into this offscreen layer, and restoreToCount below
        // composites the finished layer back onto the canvas.
        int layer = canvas.saveLayer(0, 0, getWidth(), getHeight(), null);
        canvas.drawBitmap(imageBitmap, null, new RectF(0, 0, getWidth(), getHeight()), null);
        // Any mode other than 0 draws the strokes instead, so the sticker and the strokes never
        // show together.
        if (currentSplashMode == 0) {
            if (sticker != null && sticker.visible) {
                sticker.draw(canvas);
            }
        } else {
            for (Stroke stroke : strokes) {
                canvas.drawPath(stroke.path, stroke.paint);
            }
        }
        canvas.restoreToCount(layer);
    }
}
