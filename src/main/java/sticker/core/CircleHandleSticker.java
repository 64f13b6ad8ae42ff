/*
 * Turns a drawable sticker into a touch handle. The three touch callbacks go to an optional
 * listener and are dropped while it is null. drawHandle paints a circle at the stored centre and
 * radius (30 by default) with the caller's paint, then draws the drawable over it.
 */
package sticker.core;

import sticker.StickerView;

import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.drawable.Drawable;
import android.view.MotionEvent;

import sticker.listener.StickerActionListener;

public final class CircleHandleSticker extends DrawableSticker implements StickerActionListener
{
    public float centerX;
    public float centerY;
    public float radius = 30.0f;
    public int actionType;
    public StickerActionListener listener;

    public CircleHandleSticker(Drawable drawable, int actionType)
    {
        super(drawable);
        this.actionType = actionType;
    }

    @Override
    public final void onActionDown(StickerView handler, MotionEvent event)
    {
        if (listener != null)
        {
            listener.onActionDown(handler, event);
        }
    }

    @Override
    public final void onActionMove(StickerView handler, MotionEvent event)
    {
        if (listener != null)
        {
            listener.onActionMove(handler, event);
        }
    }

    @Override
    public final void onActionUp(StickerView handler, MotionEvent event)
    {
        if (listener != null)
        {
            listener.onActionUp(handler, event);
        }
    }

    public void drawHandle(Canvas canvas, Paint paint)
    {
        // The circle is drawn without the sticker matrix, so centerX and centerY are canvas
        // coordinates. draw then applies the matrix to the drawable alone and restores the canvas
        // afterwards.
        canvas.drawCircle(centerX, centerY, radius, paint);
        draw(canvas);
    }

}
