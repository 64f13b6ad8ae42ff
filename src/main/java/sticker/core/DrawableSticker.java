/*
 * Wraps a Drawable as a sticker, drawing it at its intrinsic size under the sticker's matrix and
 * passing alpha through to the drawable.
 */
package sticker.core;

import android.graphics.Canvas;
import android.graphics.Rect;
import android.graphics.drawable.Drawable;

import androidx.annotation.IntRange;
import androidx.annotation.NonNull;

public class DrawableSticker extends Sticker
{
    public Drawable drawable;
    public Rect drawableBounds;

    /**
     * The drawable is assigned before drawableBounds because the size comes from its intrinsic
     * dimensions; a null drawable throws here.
     */
    public DrawableSticker(Drawable drawable)
    {
        this.drawable = drawable;
        drawableBounds = new Rect(0, 0, getWidth(), getHeight());
    }

    @Override
    public final void draw(@NonNull Canvas canvas)
    {
        // The save/restore pair brackets the matrix concat, so the transform applies only to this
        // drawable and not to whatever the canvas draws next.
        canvas.save();
        canvas.concat(matrix);
        // Bounds are reapplied on every draw from the rect fixed at construction. A drawable with
        // no intrinsic size reports -1, which gives an empty rect.
        drawable.setBounds(drawableBounds);
        drawable.draw(canvas);
        canvas.restore();
    }

    @Override
    public final int getAlpha()
    {
        return drawable.getAlpha();
    }

    @Override
    @NonNull
    public final Sticker setAlpha(@IntRange(from = 0L, to = 255L) int alpha)
    {
        drawable.setAlpha(alpha);
        return this;
    }

    @Override
    public final int getHeight()
    {
        return drawable.getIntrinsicHeight();
    }

    @Override
    public final int getWidth()
    {
        return drawable.getIntrinsicWidth();
    }

    @Override
    public final void release()
    {
        if (drawable != null)
        {
            drawable = null;
        }
    }
}
