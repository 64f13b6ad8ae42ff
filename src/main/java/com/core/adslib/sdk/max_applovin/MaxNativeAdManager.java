/*
 * Holds an AppLovin MAX native ad loader and the most recent ad for an activity. It reports each
 * paid impression's revenue to Adjust and the app's impression log, and releases the ad and then
 * the loader when the activity is destroyed. The constructor registers the lifecycle observer and
 * fixes the template value and log tag. The loader, binder, view and current ad fields start null,
 * and in this code only the destroy step reads them.
 */
package com.core.adslib.sdk.max_applovin;


import androidx.fragment.app.FragmentActivity;
import androidx.lifecycle.Lifecycle;
import androidx.lifecycle.LifecycleObserver;
import androidx.lifecycle.OnLifecycleEvent;

import com.adjust.sdk.Adjust;
import com.adjust.sdk.AdjustAdRevenue;
import com.applovin.mediation.MaxAd;
import com.applovin.mediation.MaxAdRevenueListener;
import com.applovin.mediation.nativeAds.MaxNativeAdLoader;
import com.applovin.mediation.nativeAds.MaxNativeAdView;
import com.applovin.mediation.nativeAds.MaxNativeAdViewBinder;

import kotlin.jvm.internal.Intrinsics;

import app.dispatch.AppUtils;

public final class MaxNativeAdManager implements LifecycleObserver, MaxAdRevenueListener {
    public final int template;
    public final FragmentActivity activity;
    public final String tag;
    public MaxNativeAdLoader nativeAdLoader;
    public MaxNativeAdViewBinder nativeAdViewBinder;
    public MaxNativeAdView nativeAdView;
    public MaxAd currentAd;

    public MaxNativeAdManager(FragmentActivity fragmentActivity) {
        Intrinsics.checkNotNullParameter(fragmentActivity, "activity");
        this.activity = fragmentActivity;
        this.template = 3;
        fragmentActivity.getLifecycle().addObserver(this);
        this.tag = "MaxNativeAdManager";
    }

    @OnLifecycleEvent(Lifecycle.Event.ON_DESTROY)
    public final void onAdDestroy() {
        // The current ad is destroyed before the loader itself. With no loader assigned yet there
        // is nothing to release.
        MaxAd maxAd = this.currentAd;
        // When an ad is held the loader must be set. A null loader here throws the Kotlin
        // uninitialized-property exception naming nativeAdLoader instead of being skipped.
        if (maxAd != null) {
            MaxNativeAdLoader maxNativeAdLoader = this.nativeAdLoader;
            if (maxNativeAdLoader == null) {
                Intrinsics.throwUninitializedPropertyAccessException("nativeAdLoader");
                throw null;
            }

            maxNativeAdLoader.destroy(maxAd);
        }
        MaxNativeAdLoader maxNativeAdLoader2 = this.nativeAdLoader;
        if (maxNativeAdLoader2 != null) {
            maxNativeAdLoader2.destroy();
        }
    }

    @Override
    public final void onAdRevenuePaid(MaxAd ad) {
        // A null ad skips only the Adjust report; the impression log call still runs and receives
        // the null ad.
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
}
