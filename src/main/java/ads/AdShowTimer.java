/*
 * Holds one shared timestamp, lastShownTime, which starts at 0. Also holds a helper that sends a
 * PNG straight to one named app.
 */
package ads;

import android.app.Activity;
import android.content.Intent;
import android.net.Uri;
import android.widget.Toast;

import app.ads.AdConfig;
import remove.backgroundchanger.photoeditor.R;

/** The time the last interstitial closed, and the share-to-one-app helper. */
public final class AdShowTimer {
    public static long lastShownTime;

    private AdShowTimer() {
    }

    /** Shares the PNG at uri with the app of packageName, or says that it is not installed. */
    public static void shareImage(Activity activity, String packageName, Uri uri) {
        // Checking first avoids the ActivityNotFoundException that startActivity throws when no
        // installed app can take the intent.
        if (!AdConfig.isPackageInstalled(packageName, activity.getPackageManager())) {
            Toast.makeText(activity, R.string.app_not_installed, Toast.LENGTH_SHORT).show();
            return;
        }
        Intent intent = new Intent(Intent.ACTION_SEND);
        intent.setType("image/png");
        intent.putExtra(Intent.EXTRA_STREAM, uri);
        // Lets the receiving app read the content uri without its own permission.
        intent.addFlags(Intent.FLAG_GRANT_READ_URI_PERMISSION);
        // Bound to a single package, so no chooser appears.
        intent.setPackage(packageName);
        activity.startActivity(intent);
    }
}
