/*
 * Loads an AppLovin MAX interstitial for one ad unit, records whether the latest load failed, and
 * notifies an optional close listener when the ad is hidden or fails to display. It also reports
 * each paid impression's revenue to Adjust and to the impression log. loadAd builds a fresh ad
 * object and sets this instance as both its ad listener and revenue listener, so every callback
 * below arrives here. After a hide, the same ad object reloads only when the lazily computed load
 * count is 1.
 */
package com.core.adslib.sdk.max_applovin;

import kotlin.Lazy;

import androidx.fragment.app.FragmentActivity;
import androidx.lifecycle.Lifecycle;
import androidx.lifecycle.LifecycleObserver;
import androidx.lifecycle.OnLifecycleEvent;

import com.adjust.sdk.Adjust;
import com.adjust.sdk.AdjustAdRevenue;
import com.applovin.mediation.MaxAd;
import com.applovin.mediation.MaxAdListener;
import com.applovin.mediation.MaxAdRevenueListener;
import com.applovin.mediation.MaxError;
import com.applovin.mediation.ads.MaxInterstitialAd;

import ads.AdShowTimer;

import kotlin.jvm.internal.Intrinsics;

import app.dispatch.AppUtils;

import ads.max.AdsCloseListener;
import ads.max.LoadCountInitializer;

import app.ads.AdConfig;
import app.ads.AppContextHolder;

public final class MaxInterstitialAdsManager implements LifecycleObserver, MaxAdListener, MaxAdRevenueListener {
    /**
     * This is evaluated once, when the class is initialized, so the app context holder must
     * already hold its instance by then. A configured value of 3 leaves this field at 2, shared by
     * all instances.
     */
    public static int previewBackCount = AdConfig.getPreviewBackCount(AppContextHolder.instance.context) - 1;
    public final FragmentActivity activity;
    public final String adUnitId;
    public final boolean preloadEnabled;
    public MaxInterstitialAd interstitialAd;
    public AdsCloseListener adsCloseListener;
    /**
     * LoadCountInitializer computes this on the first getLoadCount call, and the value is cached
     * for the life of this instance.
     */
    public final Lazy<Integer> loadCountValue = kotlin.LazyKt.lazy(new LoadCountInitializer(this));

    /**
     * Reflects only the latest load: onAdLoadFailed sets it and onAdLoaded clears it.
     */
    public boolean loadFailed;

    public MaxInterstitialAdsManager(FragmentActivity fragmentActivity, String adUnitId) {
        Intrinsics.checkNotNullParameter(fragmentActivity, "activity");
        this.activity = fragmentActivity;
        this.adUnitId = adUnitId;
        this.preloadEnabled = false;
        fragmentActivity.getLifecycle().addObserver(this);
    }

    public final int getLoadCount() {
        return loadCountValue.getValue();
    }

    @OnLifecycleEvent(Lifecycle.Event.ON_DESTROY)
    private final void onAdDestroy() {
        MaxInterstitialAd maxInterstitialAd = this.interstitialAd;
        // No ad is created when the ad unit id is missing
        if (maxInterstitialAd == null) {
            return;
        }
        maxInterstitialAd.destroy();
    }

    public final void loadAd() {
        // With a null or empty unit id nothing is created, so interstitialAd keeps whatever it
        // held before, possibly null.
        if (this.adUnitId == null || this.adUnitId.length() == 0) {
            return;
        }
        // A later load releases the ad object of the earlier one first.
        if (this.interstitialAd != null) {
            this.interstitialAd.destroy();
        }
        this.interstitialAd = new MaxInterstitialAd(this.adUnitId, this.activity);
        // Both listeners are attached before loadAd so the load result and any revenue event reach
        // this manager.
        this.interstitialAd.setListener(this);
        this.interstitialAd.setRevenueListener(this);
        this.interstitialAd.loadAd();
    }

    @Override
    public final void onAdRevenuePaid(MaxAd ad) {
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
    public final void onAdHidden(MaxAd ad) {
        // The close listener runs before the last-shown time is updated, so it still sees the
        // previous timestamp.
        AdsCloseListener adsCloseListener = this.adsCloseListener;

        if (adsCloseListener != null) {
            adsCloseListener.onAdsClose();
        }
        AdShowTimer.lastShownTime = System.currentTimeMillis();
        // Only a load count of exactly 1 reloads the same ad object after it closes; any other
        // value leaves it unloaded.
        if (getLoadCount() == 1) {
            MaxInterstitialAd maxInterstitialAd = this.interstitialAd;
            if (maxInterstitialAd == null) {
                return;
            }
            maxInterstitialAd.loadAd();
            return;
        }

    }

    @Override
    public final void onAdDisplayed(MaxAd ad) {
    }

    @Override
    public final void onAdDisplayFailed(MaxAd ad, MaxError error) {
        // A display failure reaches the close listener the same way a normal close does. It does
        // not update the show time and does not start a reload.
        AdsCloseListener adsCloseListener = this.adsCloseListener;
        if (adsCloseListener != null) {
            adsCloseListener.onAdsClose();
        }
    }

    @Override
    public final void onAdClicked(MaxAd ad) {
    }

    @Override
    public final void onAdLoadFailed(String adUnitId, MaxError error) {
        loadFailed = true;
    }

    @Override
    public final void onAdLoaded(MaxAd ad) {
        loadFailed = false;
    }
}
