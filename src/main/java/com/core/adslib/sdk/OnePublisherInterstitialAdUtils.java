/*
 * Loads an Ad Manager interstitial through Google Mobile Ads and reports its load, show, failure
 * and close events to two optional receivers: the CrossAdCallback given at construction and the
 * AdCallback held in adListener. One FullScreenContentCallback, built in the constructor, is
 * attached to each ad that loads, so all loaded ads share the same show and close handling. Show
 * and dismiss events also write AppOpenManager.adsShowing and lastDismissTime, which are static
 * state shared with that class. No method here shows the ad; it is only stored in interstitialAd
 * for callers.
 */
package com.core.adslib.sdk;

import androidx.appcompat.app.AppCompatActivity;
import ads.AdRevenueListener;
import androidx.lifecycle.Lifecycle;
import androidx.lifecycle.LifecycleObserver;
import androidx.lifecycle.OnLifecycleEvent;

import com.core.adslib.sdk.openbeta.AppOpenManager;
import com.google.android.gms.ads.AdError;
import com.google.android.gms.ads.FullScreenContentCallback;
import com.google.android.gms.ads.LoadAdError;
import com.google.android.gms.ads.admanager.AdManagerAdRequest;
import com.google.android.gms.ads.admanager.AdManagerInterstitialAd;
import com.google.android.gms.ads.admanager.AdManagerInterstitialAdLoadCallback;
import com.google.android.gms.ads.interstitial.InterstitialAd;

import kotlin.jvm.internal.Intrinsics;

import ads.AdCallback;

import app.pridavan.CrossAdCallback;

import app.ads.AdConfig;
import app.ads.AppContextHolder;
import app.util.AppUtils;

public final class OnePublisherInterstitialAdUtils implements LifecycleObserver {
    public final AppCompatActivity activity;
    public final CrossAdCallback callbacks;
    public final FullScreenContentCallback fullScreenCallback;
    public String adUnitId;
    public final String trackingName;
    public AdCallback adListener;
    /**
     * Holds the newest loaded ad. It is null until the first onAdLoaded and becomes null again
     * after onAdDestroy.
     */
    public AdManagerInterstitialAd interstitialAd = null;
    /**
     * Set to true when the ad is dismissed and reset by reloadAds. Nothing in this class reads it.
     */
    public boolean adDismissed = false;


    /**
     * activity, lifecycle and trackingName must not be null, while callbacks may be.
     */
    public OnePublisherInterstitialAdUtils(AppCompatActivity activity, final Lifecycle lifecycle,
                                           final CrossAdCallback callbacks, String trackingName) {
        super();
        // These Kotlin intrinsics throw as soon as a required argument is null, before any field
        // is assigned.
        Intrinsics.checkNotNullParameter(activity, "activity");
        Intrinsics.checkNotNullParameter(lifecycle, "lifecycle");
        Intrinsics.checkNotNullParameter(trackingName, "trackingName");
        this.activity = activity;
        this.callbacks = callbacks;
        this.trackingName = trackingName;
        lifecycle.addObserver(this);

        // The id starts empty and stays empty until a caller assigns it. loadAd sends whatever
        // value is here.
        adUnitId = "";

        // Built once and reused for every loaded ad. Its handlers read the adListener field at
        // event time, so a listener set after construction is still reached.
        this.fullScreenCallback = new FullScreenContentCallback() {
            @Override
            public void onAdDismissedFullScreenContent() {

                super.onAdDismissedFullScreenContent();
                CrossAdCallback callbacks = OnePublisherInterstitialAdUtils.this.callbacks;
                if (callbacks != null) {
                    callbacks.onClose();
                }

                // Marks the ad as dismissed, clears the shared showing flag and stamps the dismiss
                // time in the static field on AppOpenManager.
                OnePublisherInterstitialAdUtils.this.adDismissed = true;
                AppOpenManager.adsShowing = false;
                AppOpenManager.lastDismissTime = System.currentTimeMillis();
                AdCallback listener = OnePublisherInterstitialAdUtils.this.adListener;
                if (listener != null) {
                    listener.onAdsClose();
                }

                // The field is read again between the two calls. A listener that clears adListener
                // inside onAdsClose therefore gets no onAdReady.
                listener = OnePublisherInterstitialAdUtils.this.adListener;
                if (listener != null) {
                    listener.onAdReady();
                }

            }

            @Override
            public void onAdFailedToShowFullScreenContent(AdError adError) {
                Intrinsics.checkNotNullParameter(adError, "adError");
                super.onAdFailedToShowFullScreenContent(adError);
                // A failed show reports onFail, then onAdsClose to the AdCallback. adsShowing and
                // adDismissed are left unchanged.
                CrossAdCallback callbacks = OnePublisherInterstitialAdUtils.this.callbacks;
                if (callbacks != null) {
                    callbacks.onFail();
                }

                AdCallback listener = OnePublisherInterstitialAdUtils.this.adListener;
                if (listener != null) {
                    listener.onAdsClose();
                }

            }

            @Override
            public void onAdShowedFullScreenContent() {
                super.onAdShowedFullScreenContent();
                CrossAdCallback callbacks = OnePublisherInterstitialAdUtils.this.callbacks;
                if (callbacks != null) {
                    callbacks.onShow();
                }

                // The shared flag is set while the ad is on screen, and lastDismissTime is also
                // stamped here, at show time.
                AppOpenManager.adsShowing = true;
                AppOpenManager.lastDismissTime = System.currentTimeMillis();
                AdCallback listener = OnePublisherInterstitialAdUtils.this.adListener;
                if (listener != null) {
                    listener.onAdOpened();
                }

            }
        };
    }

    public final void loadAd() {

        // Without a network this returns with no callback at all, so a caller waiting for onLoad
        // gets no signal.
        if (!AppUtils.isNetworkConnected(activity)) {
            return;
        }
        AppOpenManager.adsShowing = false;

        // The request is built from the context in AppContextHolder.instance, while the load
        // itself uses the activity.
        AdManagerAdRequest adRequest = AdConfig.buildAdRequest(AppContextHolder.instance.context);
        AdManagerInterstitialAd.load(activity, adUnitId, adRequest, new AdManagerInterstitialAdLoadCallback() {
            @Override
            public void onAdFailedToLoad(LoadAdError loadAdError) {

                Intrinsics.checkNotNullParameter(loadAdError, "loadAdError");
                super.onAdFailedToLoad(loadAdError);
                // Failures are only logged. interstitialAd keeps any earlier ad and the
                // CrossAdCallback is not notified.
                AdConfig.logDebug("OnePublisherInterstitialAdUtils", "onAdFailedToLoad: " + loadAdError.getCode() + " msg: " + loadAdError.getMessage());
            }

            @Override
            public void onAdLoaded(AdManagerInterstitialAd adManagerInterstitialAd) {
                Intrinsics.checkNotNullParameter(adManagerInterstitialAd, "adManagerInterstitialAd");
                super.onAdLoaded(adManagerInterstitialAd);
                CrossAdCallback callbacks = OnePublisherInterstitialAdUtils.this.callbacks;
                if (callbacks != null) {
                    callbacks.onLoad();
                }
                // The previous ad is dropped rather than reused, so only the newest one stays
                // reachable through interstitialAd.
                if (OnePublisherInterstitialAdUtils.this.interstitialAd != null) {
                    OnePublisherInterstitialAdUtils.this.interstitialAd = null;
                }
                OnePublisherInterstitialAdUtils.this.interstitialAd = adManagerInterstitialAd;
                // Attaching the shared callback here is what routes this ad's show, fail and
                // dismiss events to the handlers built in the constructor.
                adManagerInterstitialAd.setFullScreenContentCallback(OnePublisherInterstitialAdUtils.this.fullScreenCallback);
                InterstitialAd loadedAd = OnePublisherInterstitialAdUtils.this.interstitialAd;
                Intrinsics.checkNotNull(loadedAd);
                loadedAd.setOnPaidEventListener(new AdRevenueListener());
            }
        });
    }

    public final void reloadAds() {
        // Reloads only after an ad has loaded at least once. If interstitialAd is null, for
        // example before the first success or after onAdDestroy, this returns and loads nothing.
        if (interstitialAd == null) {
            return;
        }

        // adDismissed is reset before the next request. The current interstitialAd stays in place
        // until onAdLoaded replaces it.
        adDismissed = false;
        AdConfig.logDebug("OnePublisherInterstitialAdUtils", "reloadAds: ");
        loadAd();
    }

    @OnLifecycleEvent(Lifecycle.Event.ON_CREATE)
    public final void onAdCreate() {
        AdConfig.logDebug("OnePublisherInterstitialAdUtils", "onAdCreate");
        // The shared showing flag is cleared when the observed lifecycle is created.
        AppOpenManager.adsShowing = false;
    }

    @OnLifecycleEvent(Lifecycle.Event.ON_PAUSE)
    public final void onAdPause() {
        AdConfig.logDebug("OnePublisherInterstitialAdUtils", "onAdPause");
    }

    @OnLifecycleEvent(Lifecycle.Event.ON_RESUME)
    public final void onAdResume() {
        AdConfig.logDebug("OnePublisherInterstitialAdUtils", "onAdResume");
    }

    @OnLifecycleEvent(Lifecycle.Event.ON_DESTROY)
    public final void onAdDestroy() {
        AdConfig.logDebug("OnePublisherInterstitialAdUtils", "onAdDestroy");
        // The reference is dropped, so any reloadAds call after this returns without loading.
        interstitialAd = null;
    }


}
