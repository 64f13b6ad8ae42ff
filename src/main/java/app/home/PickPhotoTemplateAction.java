/*
 * Runs once the interstitial closes. It opens PickPhotoActivity from the fragment, asks for one
 * photo and passes on the template's guide type.
 */
package app.home;

import android.content.Intent;

import androidx.fragment.app.Fragment;

import ads.max.AdsCloseListener;
import remove.backgroundchanger.photoeditor.ui.pick_photo.PickPhotoActivity;

/** After the MAX interstitial of a template pick (Home or see all): the photo picker with the template's guide type. */
public final class PickPhotoTemplateAction implements AdsCloseListener {
    public final Fragment fragment;
    public final String dialogType;

    public PickPhotoTemplateAction(Fragment fragment, String dialogType) {
        this.fragment = fragment;
        this.dialogType = dialogType;
    }

    @Override
    public void onAdsClose() {
        // requireContext throws IllegalStateException if the fragment is no longer attached when
        // the ad closes.
        Intent intent = new Intent(fragment.requireContext(), PickPhotoActivity.class);
        intent.putExtra("IMAGES_LIMIT", 1);
        intent.putExtra("TYPE_DIALOG", dialogType);
        fragment.startActivity(intent);
    }
}
