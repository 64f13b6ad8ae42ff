/*
 * Interstitial callback for a template tap from HomeFragment: after the ad closes, it opens
 * PickPhotoActivity for one image, with the given type string as TYPE_DIALOG. Unlike
 * PickPhotoAdListener, it leaves the shared app state as it is.
 */
package app.home;

import android.content.Context;
import android.content.Intent;

import com.safedk.android.utils.Logger;

import ads.AdCallback;
import remove.backgroundchanger.photoeditor.ui.pick_photo.PickPhotoActivity;

public final class PickPhotoTypeAdListener implements AdCallback {
    public final HomeFragment fragment;
    /**
     * The type string received by HomeFragment's template callback, forwarded unchanged.
     */
    public final String dialogType;

    public PickPhotoTypeAdListener(HomeFragment fragment, String dialogType) {
        this.fragment =  fragment;
        this.dialogType =  dialogType;
    }

    @Override
    public final void onAdsClose() {
        Intent intent = new Intent(fragment.getContext(), PickPhotoActivity.class);
        intent.putExtra("IMAGES_LIMIT", 1);
        intent.putExtra("TYPE_DIALOG", dialogType);
        // Started from the activity; requireActivity throws if the fragment is detached.
        startActivityWithLog(fragment.requireActivity(), intent);
    }

    @Override
    public final void onAdReady() {
        // When the ad is ready, the manager is asked to show its popup.
        fragment.getAdDisplayManager().showInterstitialPopup();
    }

    @Override
    public final void onAdOpened() {}

    public static void startActivityWithLog(Context context, Intent intent) {
        Logger.d("SafeDK-Special|SafeDK: Call> Landroid/content/Context;->startActivity(Landroid/content/Intent;)V");
        if (intent == null) {
            return;
        }
        context.startActivity(intent);
    }
}
