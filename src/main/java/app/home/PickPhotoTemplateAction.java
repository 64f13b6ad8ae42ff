package app.home;

import android.content.Intent;

import ads.max.AdsCloseListener;
import remove.backgroundchanger.photoeditor.ui.pick_photo.PickPhotoActivity;

/** After the MAX interstitial of a Home template pick: the photo picker with the template's guide type. */
public final class PickPhotoTemplateAction implements AdsCloseListener {
    public final HomeFragment fragment;
    public final String dialogType;

    public PickPhotoTemplateAction(HomeFragment fragment, String dialogType) {
        this.fragment = fragment;
        this.dialogType = dialogType;
    }

    @Override
    public void onAdsClose() {
        Intent intent = new Intent(fragment.requireContext(), PickPhotoActivity.class);
        intent.putExtra("IMAGES_LIMIT", 1);
        intent.putExtra("TYPE_DIALOG", dialogType);
        fragment.startActivity(intent);
    }
}
