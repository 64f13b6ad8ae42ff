/*
 * On every call, returns the preview_back_count setting read through the manager's activity. That
 * is 1 when no remote value is stored.
 */
package ads.max;

import com.core.adslib.sdk.max_applovin.MaxInterstitialAdsManager;

import app.ads.AdConfig;
import kotlin.jvm.functions.Function0;

/** How many gates share one MAX interstitial: the preview-back count of the ad settings. */
public final class LoadCountInitializer implements Function0<Integer> {
    public final MaxInterstitialAdsManager manager;

    public LoadCountInitializer(MaxInterstitialAdsManager manager) {
        this.manager = manager;
    }

    @Override
    public Integer invoke() {
        return AdConfig.getPreviewBackCount(manager.activity);
    }
}
