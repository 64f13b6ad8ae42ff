/*
 * Stores a loaded app-open ad on the manager, together with the wall-clock time it arrived, so the
 * manager can later tell whether an ad is ready. A failed load is only logged and leaves any
 * earlier ad in place.
 */
package app.ads;

import com.core.adslib.sdk.openbeta.AppOpenManager;
import com.google.android.gms.ads.LoadAdError;
import com.google.android.gms.ads.appopen.AppOpenAd;

/** Keeps the loaded app-open ad and its load time on the manager. */
public final class AppOpenLoadCallback extends AppOpenAd.AppOpenAdLoadCallback {
    public final AppOpenManager manager;

    public AppOpenLoadCallback(AppOpenManager manager) {
        this.manager = manager;
    }

    @Override
    public void onAdLoaded(AppOpenAd ad) {
        manager.appOpenAd = ad;
        // Stored in milliseconds since the epoch.
        manager.adLoadTime = System.currentTimeMillis();
        AdConfig.logDebug("AppOpenManager", "onAdLoaded");
    }

    @Override
    public void onAdFailedToLoad(LoadAdError loadAdError) {
        AdConfig.logDebug("AppOpenManager", "onAdFailedToLoad " + loadAdError.getMessage());
    }
}
