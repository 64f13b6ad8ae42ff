/*
 * A one-method callback that hands a finished bitmap back to its caller.
 */
package app.callbacks;

import android.graphics.Bitmap;

/** Receives a bitmap that was made off the main thread. */
public interface BitmapCallback {
    void onBitmapReady(Bitmap bitmap);
}
