/*
 * Requests a Google Mobile Ads native ad for a given unit id and hands the result to a
 * NativeAdLoadedListener, built with the activity, a layout id and a container. Lifecycle events
 * arrive through the observer registration in the first constructor. The no-argument constructor
 * registers nothing, so its handlers run only if called directly. onAdResume hides the container
 * when the purchase flag reads true, and onAdDestroy destroys whatever NativeAd has been stored in
 * the public nativeAd field.
 */
package com.core.adslib.sdk;

import android.app.Activity;
import android.view.View;
import android.widget.FrameLayout;

import androidx.appcompat.app.AppCompatActivity;
import androidx.lifecycle.Lifecycle;
import androidx.lifecycle.LifecycleObserver;
import androidx.lifecycle.OnLifecycleEvent;

import com.core.support.baselib.LoggerSync;
import com.google.android.gms.ads.AdLoader;
import com.google.android.gms.ads.VideoOptions;
import com.google.android.gms.ads.nativead.NativeAd;
import com.google.android.gms.ads.nativead.NativeAdOptions;

import app.util.AppUtils;

import ads.NativeAdLoadedListener;
import ads.NativeAdListener;

import app.ads.AdConfig;

public class OnePublisherNativeAdUtils implements LifecycleObserver {
    /**
     * The first constructor appends the activity's simple class name with no space, giving for
     * example "OnePublisherNativeMainActivity".
     */
    public String logTag = "OnePublisherNative";
    public AppCompatActivity activity;
    public NativeAd nativeAd;
    public FrameLayout adContainer;

    public OnePublisherNativeAdUtils(AppCompatActivity activity, Lifecycle lifecycle) {

        this.activity = activity;
        logTag += activity.getClass().getSimpleName();
        lifecycle.addObserver(this);

    }

    /**
     * Leaves activity null and registers with no lifecycle.
     */
    public OnePublisherNativeAdUtils() {
    }


    /**
     * The load uses the activity parameter, not the activity field, so this works after either
     * constructor.
     */
    public final void loadAd2(Activity activity, String id, FrameLayout container, int layoutId) {

        // The container is stored first, so onAdResume can still hide it when this call returns
        // early.
        adContainer = container;
        if (LoggerSync.getInAppPurchase(activity)) {
            return;
        }

        AdLoader.Builder builder = new AdLoader.Builder(activity, id);
        builder.forNativeAd(
                new NativeAdLoadedListener(this, activity, layoutId, container));

        // Videos in the native ad start muted.
        VideoOptions videoOptions =
                new VideoOptions.Builder()
                        .setStartMuted(true)
                        .build();

        NativeAdOptions adOptions = new NativeAdOptions.Builder().setVideoOptions(videoOptions).build();

        builder.withNativeAdOptions(adOptions);

        // The network check comes after the builder is set up. An offline call builds the options
        // but sends no request and reaches no listener.
        if (!AppUtils.isNetworkConnected(activity)) {
            return;
        }
        // NativeAdListener receives this helper and is set as the AdLoader's ad listener.
        AdLoader adLoader = builder.withAdListener(new NativeAdListener(this)).build();
        adLoader.loadAd(AdConfig.buildAdRequest(activity));
    }


    @OnLifecycleEvent(Lifecycle.Event.ON_CREATE)
    public void onAdCreate() {
    }

    @OnLifecycleEvent(Lifecycle.Event.ON_PAUSE)
    public void onAdPause() {

    }

    @OnLifecycleEvent(Lifecycle.Event.ON_RESUME)
    public void onAdResume() {


        if (adContainer != null && LoggerSync.getInAppPurchase(activity)) {
            adContainer.setVisibility(View.GONE);
        }
    }

    @OnLifecycleEvent(Lifecycle.Event.ON_DESTROY)
    public void onAdDestroy() {
        AdConfig.logDebug(logTag, "onAdDestroy");
        if (nativeAd != null) {
            nativeAd.destroy();
        }
    }

}
