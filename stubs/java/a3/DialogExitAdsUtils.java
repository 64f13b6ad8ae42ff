// Stand-in for the exit dialog of the maker's ad library (com.core.adslib), which is not
// published: a dialog that asks whether to leave, with a native ad under the question. Exit runs
// the given listener; Cancel closes the dialog.
package a3;

import android.app.Dialog;
import android.content.DialogInterface;

import androidx.appcompat.app.AlertDialog;
import androidx.appcompat.app.AppCompatActivity;
import androidx.lifecycle.Lifecycle;

import com.core.adslib.sdk.viewcustom.OneNativeContainer;

import ads.AdDisplayManager;
import ads.max.MaxAdsManager;
import app.ads.AdConfig;
import remove.backgroundchanger.photoeditor.R;

public final class DialogExitAdsUtils {
    public final AppCompatActivity activity;
    public final Dialog exitDialog;
    public final OneNativeContainer adContainer;

    public DialogExitAdsUtils(AppCompatActivity activity, Lifecycle lifecycle, String title,
                              DialogInterface.OnClickListener onExit) {
        this.activity = activity;
        adContainer = new OneNativeContainer(activity);
        if (AdConfig.isMaxAds(activity)) {
            new MaxAdsManager.Builder(activity).addNativeAd("exit_native", adContainer.getFrameContainer(), R.layout.max_native_small_ad_layout);
        } else {
            new AdDisplayManager(activity, lifecycle, null, "exit").showNativeAd(adContainer.getFrameContainer(), R.layout.google_native_small_layout_ad);
        }
        exitDialog = new AlertDialog.Builder(activity)
                .setTitle(title)
                .setView(adContainer)
                .setPositiveButton(R.string.exit, onExit)
                .setNegativeButton(R.string.cancel, (dialog, which) -> dialog.dismiss())
                .create();
    }
}
