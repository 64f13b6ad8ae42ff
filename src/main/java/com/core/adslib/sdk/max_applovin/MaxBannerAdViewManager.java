/*
 * Attaches an AppLovin MAX banner view to a given container once it loads, reports each paid
 * impression's revenue to Adjust and to the app's impression log, and destroys the view when the
 * activity is destroyed. The constructor registers the instance as an observer of the activity's
 * lifecycle, and that registration is what triggers the ON_DESTROY cleanup. The load and destroy
 * callbacks both read the ad view field and do nothing while it is null. The remaining ad
 * callbacks only write debug log lines.
 */
package com.core.adslib.sdk.max_applovin;

import android.view.ViewGroup;

import androidx.fragment.app.FragmentActivity;
import androidx.lifecycle.Lifecycle;
import androidx.lifecycle.LifecycleObserver;
import androidx.lifecycle.OnLifecycleEvent;

import com.adjust.sdk.Adjust;
import com.adjust.sdk.AdjustAdRevenue;
import com.applovin.mediation.MaxAd;
import com.applovin.mediation.MaxAdRevenueListener;
import com.applovin.mediation.MaxAdViewAdListener;
import com.applovin.mediation.MaxError;
import com.applovin.mediation.ads.MaxAdView;

import kotlin.jvm.internal.Intrinsics;

import app.dispatch.AppUtils;

import app.ads.AdConfig;

public final class MaxBannerAdViewManager implements LifecycleObserver, MaxAdViewAdListener, MaxAdRevenueListener {
    public final FragmentActivity activity;
    public final ViewGroup container;
    public MaxAdView adView;

    public MaxBannerAdViewManager(FragmentActivity activity, ViewGroup viewGroup) {
        Intrinsics.checkNotNullParameter(activity, "activity");
        this.activity = activity;
        this.container = viewGroup;
        // Without this registration onAdDestroy is never invoked, so the banner would not be
        // destroyed with the activity.
        activity.getLifecycle().addObserver(this);
    }

    @OnLifecycleEvent(Lifecycle.Event.ON_DESTROY)
    public final void onAdDestroy() {
        MaxAdView adView = this.adView;
        if (adView != null) {
            adView.destroy();
        }
    }

    @Override
    public final void onAdRevenuePaid(MaxAd ad) {
        // A null ad skips only the Adjust report; the impression log call below still runs and
        // receives the null ad. Revenue is reported in US dollars under the MAX SDK source name,
        // with network, unit id and placement taken from the ad.
        if (ad != null) {
            AdjustAdRevenue adjustAdRevenue = new AdjustAdRevenue("applovin_max_sdk");
            adjustAdRevenue.setRevenue(ad.getRevenue(), "USD");
            adjustAdRevenue.setAdRevenueNetwork(ad.getNetworkName());
            adjustAdRevenue.setAdRevenueUnit(ad.getAdUnitId());
            adjustAdRevenue.setAdRevenuePlacement(ad.getPlacement());
            Adjust.trackAdRevenue(adjustAdRevenue);
        }
        AppUtils.logAdImpression(activity, ad);
    }

    @Override
    public final void onAdLoaded(MaxAd ad) {
        AdConfig.logDebug("MaxBannerAdViewManager", "onAdLoaded");
        MaxAdView adView = this.adView;
        // A refresh loads again into the view that is already attached.
        if (adView != null && adView.getParent() == null) {
            container.addView(adView);
        }
    }

    @Override
    public final void onAdDisplayed(MaxAd ad) {
        AdConfig.logDebug("MaxBannerAdViewManager", "onAdDisplayed");
    }

    @Override
    public final void onAdDisplayFailed(MaxAd ad, MaxError error) {
        AdConfig.logDebug("MaxBannerAdViewManager", "onAdDisplayFailed");
    }

    @Override
    public final void onAdHidden(MaxAd ad) {
        AdConfig.logDebug("MaxBannerAdViewManager", "onAdHidden");
    }

    @Override
    public final void onAdClicked(MaxAd ad) {
        AdConfig.logDebug("MaxBannerAdViewManager", "onAdClicked");
    }

    @Override
    public final void onAdLoadFailed(String adUnitId, MaxError error) {
        AdConfig.logDebug("MaxBannerAdViewManager", "onAdLoadFailed");
    }

    @Override
    public final void onAdExpanded(MaxAd ad) {
        AdConfig.logDebug("MaxBannerAdViewManager", "onAdExpanded");
    }

    @Override
    public final void onAdCollapsed(MaxAd ad) {
        AdConfig.logDebug("MaxBannerAdViewManager", "onAdCollapsed");
    }
}
