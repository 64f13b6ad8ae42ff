package sticker.core;

import android.graphics.Canvas;
import android.graphics.Rect;
import android.graphics.drawable.Drawable;

import androidx.annotation.IntRange;
import androidx.annotation.NonNull;

public class DrawableSticker extends Sticker
{
    public Drawable drawable;
    public Rect bounds3;

    /**
     * The drawable is assigned before bounds3 because the size comes from its intrinsic
     * dimensions; a null drawable throws here.
     */
    public DrawableSticker(Drawable drawable)
    {
        this.drawable = drawable;
        // Size is fixed here; a later drawable change keeps the old bounds.
        bounds3 = new Rect(0, 0, getWidth2(), getHeight2());
    }

    @Override
    public final void draw(@NonNull Canvas canvas)
    {
        canvas.save();
        canvas.concat(matrix);
        drawable.setBounds(bounds3);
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
    public final int getHeight2()
    {
        return drawable.getIntrinsicHeight();
    }

    @Override
    public final int getWidth2()
    {
        return drawable.getIntrinsicWidth();
    }

    @Override
    public final void release()
    {
        // After this, draw, size and alpha calls must not be made.
        if (drawable != null)
        {
            drawable = null;
        }
    }
}
