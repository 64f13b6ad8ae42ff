/*
 * Reads ad settings from the support library's store, sh, using a fixed default whenever nothing
 * is stored. Also holds four static switches that start as false. Every getter reads the store
 * again on each call, so a newly stored value is seen on the next call.
 */
package app.ads;

import android.content.Context;
import android.content.pm.PackageManager;
import android.util.Log;

import com.core.support.baselib.sh;
import com.google.android.gms.ads.admanager.AdManagerAdRequest;

/**
 * The app's ad switches. The values come from the remote settings that the support library
 * stores (sh), with these defaults when none is stored.
 */
public final class AdConfig {
    /** Test ad units and short fixed delays instead of the remote settings. */
    public static boolean testMode = false;
    /** Extra ad logging. */
    public static boolean isDebug = false;
    /** The splash uses fixed delays instead of the remote ones. */
    public static boolean useFixedDelays = false;
    /** Back on the main screen shows the exit dialog even when the remote switch is off. */
    public static boolean forceShowExitDialog = false;

    private AdConfig() {
    }

    public static void logDebug(String tag, String message) {
        Log.d(tag, String.valueOf(message));
    }

    /**
     * One switch per ad slot, 1 meaning on: [0] home banner, [1] other banners, [3] natives,
     * [8] the interstitial type (1 shows, 3 and 4 only load).
     */
    public static int[] getFlagAds(Context context) {
        // Example: a stored "1,0" yields 1 and 0 followed by seven zeros, because the array is at
        // least 9 long and unset slots stay 0. More than 9 parts give a longer array.
        String[] parts = sh.getInstance(context).getStringData("flag_ads", "1,1,1,1,1,1,1,1,1").split(",");
        int[] flags = new int[Math.max(parts.length, 9)];
        for (int i = 0; i < parts.length; i++) {
            // A part that is not an integer makes parseInt throw NumberFormatException.
            flags[i] = Integer.parseInt(parts[i].trim());
        }
        return flags;
    }

    /** Clicks on ads are limited per day; past the limit no ad is shown. */
    public static boolean isClickAllowed(Context context) {
        sh settings = sh.getInstance(context);
        // With the defaults this is 0 < 5, so clicks are allowed until count_click_local reaches
        // max_click_ads.
        return settings.getIntData("count_click_local", 0) < settings.getIntData("max_click_ads", 5);
    }

    /** An interstitial gate shows an ad on every n-th pass; 0 turns them off. */
    public static int getPreviewBackCount(Context context) {
        return sh.getInstance(context).getIntData("preview_back_count", 1);
    }

    /** Seconds between two interstitials. */
    public static long getAdsTimeDelay(Context context) {
        // The stored int is widened to long.
        return sh.getInstance(context).getIntData("ads_time_delay", 20);
    }

    /** Milliseconds of countdown before an interstitial. */
    public static long getAdsShowDelay(Context context) {
        return sh.getInstance(context).getIntData("ads_show_delay", 2000);
    }

    /** 2 or 3 turn the app-open ad on. */
    public static int getOpenAdsType(Context context) {
        return sh.getInstance(context).getIntData("open_ads_type", 2);
    }

    public static String getMaxAdContentRating(Context context) {
        return sh.getInstance(context).getStringData("max_ad_content_rating", "G");
    }

    /** True for the AppLovin MAX ads, false for AdMob. */
    public static boolean isMaxAds(Context context) {
        // Any stored value other than 1, including the default 0, selects AdMob.
        return sh.getInstance(context).getIntData("is_max_ads", 0) == 1;
    }

    public static AdManagerAdRequest buildAdRequest(Context context) {
        // The context is not read, and every request is built without extras.
        return new AdManagerAdRequest.Builder().build();
    }

    public static boolean isPackageInstalled(String packageName, PackageManager packageManager) {
        try {
            // getPackageInfo throws NameNotFoundException for a package that is not installed, and
            // the catch turns that into false.
            packageManager.getPackageInfo(packageName, 0);
            return true;
        } catch (PackageManager.NameNotFoundException e) {
            return false;
        }
    }
}
