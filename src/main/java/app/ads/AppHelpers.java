/*
 * Logs analytics events through the holder's application context, turns a bitmap upright using its
 * file's EXIF orientation, and converts dp to pixels.
 */
package app.ads;

import android.content.Context;
import android.graphics.Bitmap;
import android.media.ExifInterface;

import com.google.firebase.analytics.FirebaseAnalytics;

import java.io.IOException;

import app.util.AppUtils;

/** Static helpers of the ad and editor code: event logging, EXIF orientation, dp to pixels. */
public final class AppHelpers {
    private AppHelpers() {
    }

    public static void logEvent(String name) {
        // AppContextHolder.instance must be set before this runs, or it throws
        // NullPointerException.
        FirebaseAnalytics.getInstance(AppContextHolder.instance.context).logEvent(name, null);
    }

    /** The bitmap decoded from path, turned upright as its EXIF orientation says. */
    public static Bitmap fixOrientation(String path, Bitmap bitmap) {
        int orientation;
        try {
            orientation = new ExifInterface(path).getAttributeInt(ExifInterface.TAG_ORIENTATION, ExifInterface.ORIENTATION_NORMAL);
        } catch (IOException e) {
            // A file whose EXIF data cannot be read leaves the bitmap unrotated.
            return bitmap;
        }
        return AppUtils.rotateBitmapByExif(bitmap, orientation);
    }

    public static int dpToPx(Context context, int dp) {
        // Rounds to the nearest pixel. For example, 16 dp at density 2.625 gives 42.
        return Math.round(dp * context.getResources().getDisplayMetrics().density);
    }
}
