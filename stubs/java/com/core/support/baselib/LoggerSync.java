// Stand-in for the maker's support library (com.core.support.baselib): the remote settings that
// its server hands to the app (splash delays, ad switches and ad unit ids). No such server can be
// had here, so the settings are the values stored through sh, with the library's defaults, and a
// fetch reports success once they are read. The in-app purchase flag answers unpaid unless a test
// sets it with setInAppPurchase.
package com.core.support.baselib;

import android.app.Activity;
import android.content.Context;

import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.Locale;

public final class LoggerSync {
    private static final String TEST_AD_UNIT = "ca-app-pub-3940256099942544/";

    private LoggerSync() {
    }

    /** Fetches the remote settings; the stand-in has them locally. */
    public static void f(Activity activity, ls listener) {
        if (activity == null || listener == null) {
            return;
        }
        sh.getInstance(activity).storeLong("settings_fetched_at", System.currentTimeMillis());
        activity.runOnUiThread(listener::onSuccessMessage);
    }

    /** For tests only: records a purchase, which turns the ads off. */
    public static void setInAppPurchase(Context context, boolean purchased) {
        sh.getInstance(context).storeInt("in_app_purchase", purchased ? 1 : 0);
    }

    public static boolean getInAppPurchase(Context context) {
        return sh.getInstance(context).getIntData("in_app_purchase", 0) == 1;
    }

    public static boolean getIs_show_exit_dlg(Context context) {
        return sh.getInstance(context).getIntData("is_show_exit_dlg", 1) == 1;
    }

    /** Seconds. */
    public static int getSplash_delay(Context context) {
        return sh.getInstance(context).getIntData("splash_delay", 5);
    }

    /** Milliseconds. */
    public static int getTimedelay_myserver(Context context) {
        return sh.getInstance(context).getIntData("timedelay_myserver", 1000);
    }

    /** Milliseconds. */
    public static int getTimedelay_firebase(Context context) {
        return sh.getInstance(context).getIntData("timedelay_firebase", 1000);
    }

    /** Milliseconds. */
    public static int getTimedelay_openbeta(Context context) {
        return sh.getInstance(context).getIntData("timedelay_openbeta", 3000);
    }

    /** Minutes. */
    public static int getTimedelay_app_open_ads(Context context) {
        return sh.getInstance(context).getIntData("timedelay_app_open_ads", 4);
    }

    /** Seconds. */
    public static int getTimedelay_appopen_resume(Context context) {
        return sh.getInstance(context).getIntData("timedelay_appopen_resume", 5);
    }

    /** Units of ten minutes. */
    public static int getTime_reload_api(Context context) {
        return sh.getInstance(context).getIntData("time_reload_api", 6);
    }

    /** Minutes. */
    public static int getTime_reset_click_ads(Context context) {
        return sh.getInstance(context).getIntData("time_reset_click_ads", 60);
    }

    /** The server's day, yyyyMMdd. */
    public static String getTime_server_current(Context context) {
        return new SimpleDateFormat("yyyyMMdd", Locale.US).format(new Date());
    }

    /** 1: an app-open ad on every return; 2: only on the main screen. */
    public static int getCheck_appopen_resume(Context context) {
        return sh.getInstance(context).getIntData("check_appopen_resume", 1);
    }

    public static String[] getAdmobAppOpenBeta(Context context) {
        return units(context, "admob_app_open_beta", "9257395921");
    }

    public static String[] getAdmob_banner_home0(Context context) {
        return units(context, "admob_banner_home", "6300978111");
    }

    public static String[] getadmob_banner_other1(Context context) {
        return units(context, "admob_banner_other", "6300978111");
    }

    public static String[] getAdmob_native_tophome3(Context context) {
        return units(context, "admob_native_tophome", "2247696110");
    }

    public static String[] getAdmob_popup_inapp8(Context context) {
        return units(context, "admob_popup_inapp", "1033173712");
    }

    private static String[] units(Context context, String key, String defaultUnit) {
        return sh.getInstance(context).getStringData(key, TEST_AD_UNIT + defaultUnit).split(",");
    }
}
