/*
 * Close listener for the other ad manager's interstitial, with the same close behaviour as
 * PickPhotoAdListener: the shared app state is reset for a new creation, and PickPhotoActivity
 * opens for a single image with TYPE_NO_DIALOG. Only the close event exists here, so no popup is
 * requested.
 */
package app.home;

import android.content.Intent;

import androidx.fragment.app.Fragment;

import com.safedk.android.utils.Logger;

import ads.max.AdsCloseListener;
import remove.backgroundchanger.photoeditor.ChangeBackgroundApp;
import remove.backgroundchanger.photoeditor.ui.pick_photo.PickPhotoActivity;

public final class PickPhotoAdsListener implements AdsCloseListener {
    public final HomeFragment fragment;

    public PickPhotoAdsListener(HomeFragment fragment) {
        this.fragment =  fragment;
    }

    @Override
    public final void onAdsClose() {
        // Written before the activity is started, matching PickPhotoAdListener field for field.
        ChangeBackgroundApp.Companion.getInstance().getAppState().createType = "CREATE_FROM_NEW";
        ChangeBackgroundApp.Companion.getInstance().getAppState().templateIndex = -1;
        ChangeBackgroundApp.Companion.getInstance().getAppState().categoryIndex = 0;
        Intent intent = new Intent(fragment.requireContext(), PickPhotoActivity.class);
        intent.putExtra("IMAGES_LIMIT", 1);
        intent.putExtra("TYPE_DIALOG", "TYPE_NO_DIALOG");
        startActivityWithLog(fragment, intent);
    }

    /**
     * Fragment.startActivity needs the fragment to be attached; a null intent is only logged.
     */
    public static void startActivityWithLog(Fragment fragment, Intent intent) {
        Logger.d("SafeDK-Special|SafeDK: Call> Landroidx/fragment/app/Fragment;->startActivity(Landroid/content/Intent;)V");
        if (intent == null) {
            return;
        }
        fragment.startActivity(intent);
    }
}
