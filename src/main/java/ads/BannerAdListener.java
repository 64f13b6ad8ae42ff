/*
 * Reacts to an AdMob banner's load result: on success it swaps the container's contents for the
 * utility's ad view, and on failure it only logs the error message.
 */
package ads;

import android.view.ViewGroup;

import app.ads.AdConfig;
import com.core.adslib.sdk.OnePublisherBannerAdUtils;
import com.google.android.gms.ads.AdListener;
import com.google.android.gms.ads.LoadAdError;

public final class BannerAdListener extends AdListener {
    public final OnePublisherBannerAdUtils bannerUtils;
    public final ViewGroup container;
    public final String adName;

    public BannerAdListener(OnePublisherBannerAdUtils utils, ViewGroup container, String adName) {
        this.bannerUtils = utils;
        this.container = container;
        this.adName = adName;
    }

    @Override
    public final void onAdFailedToLoad(LoadAdError adError) {
        super.onAdFailedToLoad(adError);
        AdConfig.logDebug(bannerUtils.logTag,
                new StringBuilder("onAdFailedToLoad ").append(adError.getMessage()).toString());
    }

    @Override
    public final void onAdLoaded() {
        super.onAdLoaded();
        // Clearing first leaves the banner as the only child, and also detaches adView when it is
        // already in this container, since addView rejects a child that still has a parent.
        container.removeAllViews();
        container.addView(bannerUtils.adView);
        AdConfig.logDebug(bannerUtils.logTag,
                new StringBuilder("onAdLoaded ").append(adName).toString());
    }
}
