/*
 * Composes one sticker from two bitmaps that are fetched through AppUtils.loadBitmapFromAssets,
 * with the stored context and paths, on first request and then cached in fields. The first call to
 * draw, getWidth or getHeight therefore loads whichever bitmap it reads. The reported size pairs
 * the left bitmap's width with the right bitmap's height. release recycles both bitmaps and drops
 * both paints, and alpha is fixed rather than stored.
 */
package sticker.core;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.PorterDuff;
import android.graphics.PorterDuffXfermode;

import androidx.annotation.IntRange;
import androidx.annotation.NonNull;

import app.util.AppUtils;

// draws two bitmaps loaded from paths: the first with XOR, the second over it
public final class BitmapSticker extends Sticker
{
    public String leftPath;
    public String rightPath;
    public Bitmap leftBitmap;
    public Bitmap rightBitmap;
    public Paint xorPaint;
    public Paint overPaint;
    public Context context;

    public BitmapSticker(Context context, String leftPath, String rightPath)
    {
        xorPaint = new Paint();
        xorPaint.setDither(true);
        xorPaint.setAntiAlias(true);
        xorPaint.setXfermode(new PorterDuffXfermode(PorterDuff.Mode.XOR));
        overPaint = new Paint();
        overPaint.setDither(true);
        overPaint.setAntiAlias(true);
        overPaint.setXfermode(new PorterDuffXfermode(PorterDuff.Mode.SRC_OVER));
        this.leftPath = leftPath;
        this.rightPath = rightPath;
        this.context = context;
    }

    @Override
    public void draw(@NonNull Canvas canvas)
    {
        // Order matters: the left bitmap is XOR-ed into what the canvas already holds, which
        // clears pixels where both are opaque. Only then is the right bitmap laid over it with
        // SRC_OVER, so the XOR never cuts into it. Both draws use the shared sticker matrix.
        canvas.drawBitmap(getLeftBitmap(), matrix, xorPaint);
        canvas.drawBitmap(getRightBitmap(), matrix, overPaint);
    }

    @Override
    public int getAlpha()
    {
        // Alpha is not tracked: this always reports 1, and setAlpha ignores its value and only
        // returns this.
        return 1;
    }

    @Override
    @NonNull
    public Sticker setAlpha(@IntRange(from = 0L, to = 255L) int alpha)
    {
        return this;
    }

    @Override
    public int getHeight()
    {
        return getRightBitmap().getHeight();
    }

    @Override
    public int getWidth()
    {
        return getLeftBitmap().getWidth();
    }

    @Override
    public void release()
    {
        xorPaint = null;
        overPaint = null;
        if (leftBitmap != null)
        {
            leftBitmap.recycle();
        }
        // Nulling after recycle makes a later getter call load a new bitmap instead of handing
        // back a recycled one.
        leftBitmap = null;
        if (rightBitmap != null)
        {
            rightBitmap.recycle();
        }
        rightBitmap = null;
    }

    // loads the bitmap on first use and keeps it
    public Bitmap getRightBitmap()
    {
        if (rightBitmap == null)
        {
            rightBitmap = AppUtils.loadBitmapFromAssets(context, rightPath);
        }
        return rightBitmap;
    }

    public Bitmap getLeftBitmap()
    {
        if (leftBitmap == null)
        {
            leftBitmap = AppUtils.loadBitmapFromAssets(context, leftPath);
        }
        return leftBitmap;
    }
}
