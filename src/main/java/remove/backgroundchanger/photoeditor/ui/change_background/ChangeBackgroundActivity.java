/*
 * Hosts the background editing fragments and a discard dialog that Back brings up. onCreate
 * inflates the dialog content (two buttons and a native ad slot), loads the ad by one of two
 * paths, then starts RemoveBackgroundFragment with the PATH_PHOTO_RESULT extra passed on as
 * PATH_PHOTO. onBackPressed acts on the first attached fragment and sets fromRemoveBackground,
 * which the dialog's buttons read to pick the event name they log. One button leaves the screen
 * through confirmDiscard; the other asks removeBgFragment to switch to changing the background.
 */
package remove.backgroundchanger.photoeditor.ui.change_background;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.Toast;

import androidx.appcompat.app.AlertDialog;

import ads.max.MaxAdsManager;

import base.BaseActivity;

import com.core.adslib.sdk.viewcustom.OneNativeContainer;
import com.google.android.material.button.MaterialButton;

import app.ads.AdConfig;

import com.google.android.material.dialog.MaterialAlertDialogBuilder;

import app.changebackground.screen.ChangeBackgroundFragment;
import app.changebackground.screen.RemoveBackgroundFragment;

import java.util.Objects;

import remove.backgroundchanger.photoeditor.R;

public final class ChangeBackgroundActivity extends BaseActivity {

    public String photoResult;
    public AlertDialog discardDialog;

    public RemoveBackgroundFragment removeBgFragment;
    public MaterialButton removeBgButton;
    public MaterialButton changeBgButton;
    /**
     * Content view of discardDialog; both buttons and the ad container are found in it, not in the
     * activity layout.
     */
    public View adView;

    /**
     * Set by onBackPressed before the dialog is shown; true when Back came from the remove step.
     */
    public boolean fromRemoveBackground = false;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        View root = getLayoutInflater().inflate(R.layout.activity_change_background, null, false);
        Objects.requireNonNull(root, "rootView");
        // The cast throws ClassCastException unless the root of activity_change_background is a
        // FrameLayout.
        setContentView((FrameLayout) root);

        adView = LayoutInflater.from(this).inflate(R.layout.ay_discard_content, null);
        removeBgButton = adView.findViewById(R.id.bt_remove_background);
        changeBgButton = adView.findViewById(R.id.bt_change_background);

        //-- show ads
        OneNativeContainer viewAds = adView.findViewById(R.id.view_ads);

        if (AdConfig.isMaxAds(this)) {
            MaxAdsManager.Builder builder = new MaxAdsManager.Builder(this);
            builder.addNativeAd("YOUR_NATIVE_AD_UNIT_ID", viewAds.getFrameContainer(), R.layout.native_custom);
            maxAdsManager = new MaxAdsManager(builder);
        } else {
            getAdDisplayManager().showNativeAd(viewAds.getFrameContainer(), R.layout.max_custom_native_ad_small);
        }

        //Khởi tạo dialog
        discardDialog = new MaterialAlertDialogBuilder(this, 0).setView(adView).create();

        // A missing extra becomes an empty string, which the check below treats as a deleted file.
        photoResult = Objects.requireNonNullElse(getIntent().getStringExtra("PATH_PHOTO_RESULT"), "");

        //Exit edit photo
        if (photoResult.equals("")) {
            Toast.makeText(this, getString(R.string.string_file_del), Toast.LENGTH_LONG).show();
            finish();
        }

        //Start remove background fragment
        Bundle args = new Bundle();
        args.putString("PATH_PHOTO", photoResult);
        removeBgFragment = new RemoveBackgroundFragment();
        removeBgFragment.setArguments(args);

        // The container id a_ap_fragment_container must exist in the content view set above for
        // this replace to succeed.
        getSupportFragmentManager().beginTransaction().replace(R.id.a_ap_fragment_container, removeBgFragment).commit();

        // In the dialog, bt_remove_background is the discard action that leaves the screen.
        removeBgButton.setOnClickListener(v -> confirmDiscard());

        changeBgButton.setOnClickListener(v -> {
            discardDialog.dismiss();
            if (fromRemoveBackground) {
                logEvent("scr_remove_background_click_change_background");
            } else {
                logEvent("scr_change_bg_click_change_background");
            }

            removeBgFragment.changeBackgroundFragment();
        });
    }

    /**
     * Static entry to the same discard path for code that holds a reference to the activity.
     */
    public static void confirmDiscard(ChangeBackgroundActivity activity) {
        activity.confirmDiscard();
    }

    private void confirmDiscard() {
        if (fromRemoveBackground) {
            logEvent("scr_remove_background_click_discard");
        } else {
            logEvent("scr_change_bg_click_discard");
        }
        discardDialog.dismiss();
        // Calls the base implementation directly, skipping this class's override so the dialog is
        // not shown again.
        super.onBackPressed();
    }

    @Override
    public void onBackPressed() {
        // Throws if no fragment is attached yet. With no result in RemoveBackgroundFragment there
        // is nothing to discard, and Back leaves the screen; any other fragment does nothing.
        if (getSupportFragmentManager().getFragments().get(0) instanceof RemoveBackgroundFragment) {
            // hasResult is read from removeBgFragment, the instance created in onCreate, not from
            // the fragment list.
            if (removeBgFragment.hasResult) {
                fromRemoveBackground = true;
                logEvent("scr_remove_background_click_back");
                if (discardDialog != null) {
                    discardDialog.show();
                }
                return;
            }
            super.onBackPressed();
            return;
        }
        if (getSupportFragmentManager().getFragments().get(0) instanceof ChangeBackgroundFragment) {
            fromRemoveBackground = false;
            logEvent("scr_change_bg_click_back");
            if (discardDialog != null) {
                discardDialog.show();
            }
        }
    }
}
