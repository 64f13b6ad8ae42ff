/*
 * Loads a single fixed-size Google Mobile Ads banner into a container the caller supplies, and
 * keeps it in step with an Android lifecycle. The constructor registers the object as an observer,
 * so the annotated handlers run on that lifecycle's events. loadBanner must then be called to
 * create the AdView. The pause, resume and destroy handlers act on whatever adView holds when the
 * event arrives. Nothing loads while LoggerSync.getInAppPurchase returns true, and onAdResume also
 * hides the container in that case.
 */
package com.core.adslib.sdk;

import android.app.Activity;
import android.util.Log;
import android.view.View;
import android.view.ViewGroup;

import androidx.lifecycle.Lifecycle;
import androidx.lifecycle.LifecycleObserver;
import androidx.lifecycle.OnLifecycleEvent;

import com.core.support.baselib.LoggerSync;
import com.google.android.gms.ads.AdSize;
import com.google.android.gms.ads.AdView;
import com.google.android.gms.ads.MobileAds;

import ads.BannerAdListener;
import ads.AdRevenueListener;

import app.ads.AdConfig;
import app.util.AppUtils;
import remove.backgroundchanger.photoeditor.R;

public class OnePublisherBannerAdUtils implements LifecycleObserver {
    /**
     * The constructor appends the activity's simple class name, so each screen's log lines carry
     * their own tag, for example "OnePublisherBanner MainActivity".
     */
    public String logTag = "OnePublisherBanner ";
    public ViewGroup adContainer;
    public AdView adView;
    public Activity activity;

    public OnePublisherBannerAdUtils(Activity activity, Lifecycle lifecycle) {
        this.activity = activity;
        logTag += activity.getClass().getSimpleName();
        // A null activity throws on the line above, before registration. After this call,
        // onAdCreate and the other handlers fire for each later event of this lifecycle.
        lifecycle.addObserver(this);
    }

    public final void loadBanner(ViewGroup adContainer, String bannerIds) {
        // The container is stored before the null checks, so onAdResume can still hide it even
        // when this call loads nothing.
        this.adContainer = adContainer;
        if (activity == null || adContainer == null) {
            return;
        }
        // When LoggerSync.getInAppPurchase reports true, the method returns before initializing
        // the SDK or creating any view.
        if (LoggerSync.getInAppPurchase(activity)) {
            return;
        }
        MobileAds.initialize(activity);

        Activity currentActivity = activity;
        AdSize size = AdSize.BANNER;
        // The purchase flag is checked again here. A null bannerIds skips view creation, but the
        // SDK has already been initialized by then.
        if (currentActivity != null && bannerIds != null && !LoggerSync.getInAppPurchase(currentActivity)) {
            if (AdConfig.isDebug) {
                Log.e("AdsUtils", "loadBanner");
            }
            // Each call creates a new AdView and replaces adView, after destroying the earlier one,
            // so the lifecycle methods act on the latest one.
            if (adView != null) {
                adView.destroy();
            }
            adView = new AdView(currentActivity);
            adView.setAdUnitId(bannerIds);
            // This method never adds adView to adContainer. BannerAdListener is handed this
            // helper, the container and the unit id.
            adView.setAdListener(new BannerAdListener(this, adContainer, bannerIds));
            adView.setBackgroundResource(R.drawable.bg_banner_ad);
            adView.setAdSize(size);
            adView.setOnPaidEventListener(new AdRevenueListener());
            // The request is sent only when AppUtils.isNetworkConnected reports true. Otherwise
            // the view is configured but left unloaded until the next loadBanner call.
            if (AppUtils.isNetworkConnected(currentActivity) && !adView.isLoading()) {
                adView.loadAd(AdConfig.buildAdRequest(currentActivity));
            }
        }
    }

    @OnLifecycleEvent(Lifecycle.Event.ON_CREATE)
    public void onAdCreate() {
        AdConfig.logDebug(logTag, "onAdCreate");
    }

    @OnLifecycleEvent(Lifecycle.Event.ON_PAUSE)
    public void onAdPause() {
        AdConfig.logDebug(logTag, "onAdPause");
        if (adView != null) {
            adView.pause();
        }
    }

    @OnLifecycleEvent(Lifecycle.Event.ON_RESUME)
    public void onAdResume() {
        AdConfig.logDebug(logTag, "onAdResume");
        // The container is hidden when the purchase flag reads true at resume time, even if a
        // banner loaded earlier. The adView is resumed either way.
        if (adContainer != null && LoggerSync.getInAppPurchase(activity)) {
            adContainer.setVisibility(View.GONE);
        }
        if (adView != null) {
            adView.resume();
        }
    }

    @OnLifecycleEvent(Lifecycle.Event.ON_DESTROY)
    public void onAdDestroy() {
        AdConfig.logDebug(logTag, "onAdDestroy");
        if (adView != null) {
            // adView is not cleared here, so the field still refers to the destroyed view
            // afterward.
            adView.destroy();
        }
    }

}
