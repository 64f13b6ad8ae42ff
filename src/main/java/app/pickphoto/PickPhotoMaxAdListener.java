package app.pickphoto;

import android.content.Intent;

import ads.max.AdsCloseListener;
import remove.backgroundchanger.photoeditor.ui.pick_photo.PickPhotoActivity;

/** After the MAX interstitial of a see-all template pick: the photo picker with its guide type. */
public final class PickPhotoMaxAdListener implements AdsCloseListener {
    public final PickPhotoFragment fragment;
    public final String dialogType;

    public PickPhotoMaxAdListener(PickPhotoFragment fragment, String dialogType) {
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
