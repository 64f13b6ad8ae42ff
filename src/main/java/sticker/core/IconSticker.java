/*
 * Draws a drawable inside a box whose size is chosen by iconType: types 0 and 1 give a 50 dp
 * square, 2 gives 150 by 75 dp, 4 gives 80 by 50 dp, 10 and 11 use the drawable's intrinsic size,
 * and any other type gives 0 by 0. The box is fixed into iconBounds at construction and reused on
 * every draw under the sticker matrix. center and strength are not read here; the deform tasks
 * read them for each sticker.
 */
package sticker.core;

import app.ads.AppHelpers;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.PointF;
import android.graphics.Rect;
import android.graphics.drawable.Drawable;

import androidx.annotation.IntRange;
import androidx.annotation.NonNull;

public final class IconSticker extends Sticker
{
    public Drawable drawable;
    public int largeHeight;
    public int largeWidth;
    public int defaultWidth;
    public int mediumWidth;
    public int smallHeight;
    public PointF center;
    public int strength;
    public Rect iconBounds;
    public int iconType;

    public IconSticker(Context context, int iconType, Drawable drawable)
    {
        // The five sizes are computed once here through AppHelpers.dpToPx, and after that getWidth
        // and getHeight only read them.
        defaultWidth = AppHelpers.dpToPx(context, 50);
        largeWidth = AppHelpers.dpToPx(context, 150);
        largeHeight = AppHelpers.dpToPx(context, 75);
        smallHeight = AppHelpers.dpToPx(context, 50);
        mediumWidth = AppHelpers.dpToPx(context, 80);
        this.iconType = iconType;
        this.drawable = drawable;
        // Must come last: getWidth and getHeight read iconType, the sizes and the drawable set
        // above. iconBounds is not recomputed later.
        iconBounds = new Rect(0, 0, getWidth(), getHeight());
    }

    @Override
    public void draw(@NonNull Canvas canvas)
    {
        canvas.save();
        canvas.concat(matrix);
        drawable.setBounds(iconBounds);
        drawable.draw(canvas);
        canvas.restore();
    }

    @Override
    public int getAlpha()
    {
        return drawable.getAlpha();
    }

    @Override
    @NonNull
    public Sticker setAlpha(@IntRange(from = 0L, to = 255L) int alpha)
    {
        drawable.setAlpha(alpha);
        return this;
    }

    @Override
    public int getHeight()
    {
        // Height branches mirror those in getWidth. Types 0 and 1 reuse defaultWidth as their
        // height, which makes them square.
        if (iconType == 1 || iconType == 0)
        {
            return defaultWidth;
        }
        else if (iconType == 2)
        {
            return largeHeight;
        }

        else if (iconType == 4)
        {
            return smallHeight;
        }

        else if (iconType == 10 || iconType == 11)
        {
            return drawable.getIntrinsicHeight();
        }

        // Unlisted types such as 3 fall through to 0, which makes iconBounds and getMappedBounds
        // empty.
        return 0;
    }

    @Override
    public int getWidth()
    {
        if (iconType == 1 || iconType == 0)
        {
            return defaultWidth;
        }
        else if (iconType == 2)
        {
            return largeWidth;
        }

        else if (iconType == 4)
        {
            return mediumWidth;
        }

        else if (iconType == 10 || iconType == 11)
        {
            return drawable.getIntrinsicWidth();
        }

        return 0;
    }

    @Override
    public void release()
    {
        if (drawable != null)
        {
            drawable = null;
        }
    }
}
