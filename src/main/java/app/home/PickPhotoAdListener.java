/*
 * Interstitial callback for starting a new creation: when the ad closes, it resets the shared app
 * state to a fresh creation and opens PickPhotoActivity for one image with no dialog. onAdReady
 * asks the ad display manager to show its popup, and onAdOpened does nothing. PickPhotoAdsListener
 * does the same on close for the other ad manager.
 */
package app.home;

import android.content.Intent;

import androidx.fragment.app.Fragment;

import com.safedk.android.utils.Logger;

import ads.AdCallback;
import remove.backgroundchanger.photoeditor.ChangeBackgroundApp;
import remove.backgroundchanger.photoeditor.ui.pick_photo.PickPhotoActivity;

public final class PickPhotoAdListener implements AdCallback {
    public final HomeFragment fragment;

    public PickPhotoAdListener(HomeFragment fragment) {
        this.fragment =  fragment;
    }

    @Override
    public final void onAdsClose() {
        // All three shared state fields are set before the intent is built, so they hold these
        // values by the time PickPhotoActivity launches.
        ChangeBackgroundApp.Companion.getInstance().getAppState().createType = "CREATE_FROM_NEW";
        ChangeBackgroundApp.Companion.getInstance().getAppState().templateIndex = -1;
        ChangeBackgroundApp.Companion.getInstance().getAppState().categoryIndex = 0;
        // requireContext throws if the fragment is detached when the ad closes.
        Intent intent = new Intent(fragment.requireContext(), PickPhotoActivity.class);
        intent.putExtra("IMAGES_LIMIT", 1);
        intent.putExtra("TYPE_DIALOG", "TYPE_NO_DIALOG");
        startActivityWithLog(fragment, intent);
    }

    @Override
    public final void onAdReady() {
        fragment.getAdDisplayManager().showInterstitialPopup();
    }

    @Override
    public final void onAdOpened() {}

    /**
     * Starts through the fragment rather than through a context; a null intent is only logged.
     */
    public static void startActivityWithLog(Fragment fragment, Intent intent) {
        Logger.d("SafeDK-Special|SafeDK: Call> Landroidx/fragment/app/Fragment;->startActivity(Landroid/content/Intent;)V");
        if (intent == null) {
            return;
        }
        fragment.startActivity(intent);
    }
}
