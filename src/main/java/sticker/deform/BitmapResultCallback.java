/*
 * Hands a callback's bitmap back through slot 0 of a caller-owned array, which must have at least
 * one element. Each call overwrites the previous value.
 */
package sticker.deform;

import android.graphics.Bitmap;

import app.callbacks.BitmapCallback;

public final class BitmapResultCallback implements BitmapCallback
{
    public final Bitmap[] result;

    @Override
    public final void onBitmapReady(final Bitmap bitmap)
    {
        result[0] = bitmap;
    }

    public BitmapResultCallback(final Bitmap[] result)
    {
        this.result = result;
    }
}
