// Stand-in for Google Mobile Ads (play-services-ads), an ad SDK that is not rebuilt here: only the
// members the app calls. Loads succeed with a plain placeholder that shows the word "Ad"; a
// full-screen ad reports shown, then dismissed.
package com.google.android.gms.ads;

import android.app.Activity;
import android.os.Handler;
import android.os.Looper;

/** A loaded full-screen ad of the stand-in: showing it reports shown, a paid event, then dismissed. */
public abstract class FullScreenAd {
    public static final AdValue IMPRESSION_VALUE = new AdValue(1000L, "USD");
    private FullScreenContentCallback fullScreenContentCallback;
    private OnPaidEventListener onPaidEventListener;

    public void setFullScreenContentCallback(FullScreenContentCallback callback) {
        fullScreenContentCallback = callback;
    }

    public void setOnPaidEventListener(OnPaidEventListener listener) {
        onPaidEventListener = listener;
    }

    /**
     * Displays nothing, unlike the SDK, which shows the ad until the user closes it; here
     * dismissed is always posted right after showed.
     */
    public void show(Activity activity) {
        FullScreenContentCallback callback = fullScreenContentCallback;
        if (callback != null) {
            callback.onAdShowedFullScreenContent();
        }
        if (onPaidEventListener != null) {
            onPaidEventListener.onPaidEvent(IMPRESSION_VALUE);
        }
        new Handler(Looper.getMainLooper()).post(() -> {
            if (callback != null) {
                callback.onAdDismissedFullScreenContent();
            }
        });
    }

    /** Hands the ad to its callback on the main thread, as the SDK does. */
    protected static <T> void deliver(T ad, AdLoadCallback<T> callback) {
        new Handler(Looper.getMainLooper()).post(() -> callback.onAdLoaded(ad));
    }
}
