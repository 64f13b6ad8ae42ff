/*
 * Reacts to interstitial ad events for a pick-photo fragment. Once an ad is ready it asks the
 * fragment's ad display manager to show the pending interstitial. Once the ad closes it opens
 * PickPhotoActivity limited to one image and tagged with the chosen type.
 */
package app.pickphoto;

import android.content.Context;
import android.content.Intent;

import ads.AdCallback;


import com.safedk.android.utils.Logger;

import remove.backgroundchanger.photoeditor.ui.pick_photo.PickPhotoActivity;

public final class PickPhotoAdListener implements AdCallback {
    public final PickPhotoFragment fragment;
    public final String type;

    @Override
    public final void onAdOpened() {
    }

    @Override
    public final void onAdReady() {
        // Display is handed to the fragment's ad display manager rather than done here.
        fragment.getAdDisplayManager().showPendingInterstitial();
    }

    @Override
    public final void onAdsClose() {
        // The user may have left the screen while the ad showed.
        if (this.fragment.getActivity() == null) {
            return;
        }
        Intent intent = new Intent(this.fragment.getContext(), PickPhotoActivity.class)
                .putExtra("IMAGES_LIMIT", 1)
                .putExtra("TYPE_DIALOG", this.type);
        // requireActivity cannot throw here, because the null check above already returned when
        // the fragment had lost its activity.
        safeStartActivity(this.fragment.requireActivity(), intent);
    }

    public PickPhotoAdListener(PickPhotoFragment fragment, String type) {
        this.fragment = fragment;
        this.type = type;
    }

    // Logs the call, then starts the activity unless the intent is null
    public static void safeStartActivity(Context context, Intent intent) {
        // The log line is written before the null check, so it appears even when no activity is
        // started.
        Logger.d("SafeDK-Special|SafeDK: Call> Landroid/content/Context;->startActivity(Landroid/content/Intent;)V");
        if (intent == null) {
            return;
        }
        context.startActivity(intent);
    }

}
