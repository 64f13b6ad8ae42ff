/*
 * Receives the MAX native ad load results for one manager and one container. On success, the
 * manager's previous ad is destroyed, the new ad replaces it, and the new ad's view fills the
 * container. A failure is only logged, and the current ad stays as it was.
 */
package ads.max;

import android.widget.FrameLayout;

import com.applovin.mediation.MaxAd;
import com.applovin.mediation.MaxError;
import com.applovin.mediation.nativeAds.MaxNativeAdListener;
import com.applovin.mediation.nativeAds.MaxNativeAdView;
import com.core.adslib.sdk.max_applovin.MaxNativeAdManager;

import app.ads.AdConfig;

/** Puts a loaded MAX native ad into its container, replacing the previous one. */
public final class NativeAdLoadListener extends MaxNativeAdListener {
    public final MaxNativeAdManager manager;
    public final FrameLayout container;

    public NativeAdLoadListener(MaxNativeAdManager manager, FrameLayout container) {
        this.manager = manager;
        this.container = container;
    }

    @Override
    public void onNativeAdLoaded(MaxNativeAdView nativeAdView, MaxAd ad) {
        if (manager.currentAd != null) {
            // Destroyed before the reference is overwritten, because afterwards nothing here would
            // still refer to the old ad.
            manager.nativeAdLoader.destroy(manager.currentAd);
        }
        manager.currentAd = ad;
        // With a null view the new ad is still kept, but the container keeps showing whatever it
        // showed before.
        if (nativeAdView != null) {
            container.removeAllViews();
            container.addView(nativeAdView);
        }
    }

    @Override
    public void onNativeAdLoadFailed(String adUnitId, MaxError error) {
        AdConfig.logDebug(manager.tag, "onNativeAdLoadFailed " + error.getMessage());
    }
}
