/*
 * One click listener class serving five actions, chosen by kind. owner and argument are cast to
 * the types that action expects, so a mismatch throws ClassCastException on click. The actions
 * are: dismissing a popup after an optional delegate, opening the app's store listing from the
 * after-save screen, retrying background removal, and deleting a photo through PhotoActionSheet.
 * Any other kind dismisses a dialog and asks for storage permissions.
 */
package app.ui.clicks;

import kotlin.jvm.internal.Intrinsics;

import android.Manifest;
import android.content.ActivityNotFoundException;
import android.content.Context;
import android.content.Intent;
import android.graphics.Bitmap;
import android.net.Uri;
import android.view.View;
import android.widget.PopupWindow;

import androidx.appcompat.app.AlertDialog;
import androidx.core.app.ActivityCompat;
import androidx.fragment.app.FragmentActivity;

import app.changebackground.screen.RemoveBackgroundFragment;
import app.changebackground.viewmodel.BackgroundRemoverViewModel;
import app.home.PhotoActionSheet;

import com.airbnb.lottie.LottieAnimationView;
import com.safedk.android.utils.Logger;

import remove.backgroundchanger.photoeditor.ChangeBackgroundApp;
import remove.backgroundchanger.photoeditor.ui.after_save_image.AfterSaveImageActivity;

public final class ActionClickListener implements View.OnClickListener {
    public final Object argument;
    public final int kind;
    public final Object owner;

    public ActionClickListener(Object owner, Object argument, int kind) {
        this.kind = kind;
        this.owner = owner;
        this.argument = argument;
    }

    /** Starts the activity through SafeDK's logged call; a null intent is ignored. */
    public static void startActivityLogged(Context context, Intent intent) {
        // The log line is written before the null check, so it appears even when no activity is
        // started.
        Logger.d("SafeDK-Special|SafeDK: Call> Landroid/content/Context;->startActivity(Landroid/content/Intent;)V");
        if (intent == null) {
            return;
        }
        // ActivityNotFoundException from startActivity is not caught here; case 1 relies on it
        // reaching the caller so it can try its web fallback.
        context.startActivity(intent);
    }

    @Override
    public final void onClick(View view) {
        switch (this.kind) {
            case 0:
                View.OnClickListener onClickListener = (View.OnClickListener) this.owner;
                PopupWindow popupWindow = (PopupWindow) this.argument;
                if (onClickListener != null) {
                    onClickListener.onClick(view);
                }
                popupWindow.dismiss();
                break;
            case 1:
                AfterSaveImageActivity afterSaveImageActivity = (AfterSaveImageActivity) this.owner;
                AlertDialog alertDialog = (AlertDialog) this.argument;
                afterSaveImageActivity.logEvent("scr_after_save_click_rate_app");
                try {
                    // The market URI is tried first; when no installed app handles it, the same
                    // listing is opened as a web URL.
                    startActivityLogged(afterSaveImageActivity, new Intent(Intent.ACTION_VIEW, Uri.parse("market://details?id=remove.backgroundchanger.photoeditor")));
                } catch (ActivityNotFoundException unused) {
                    startActivityLogged(afterSaveImageActivity, new Intent(Intent.ACTION_VIEW, Uri.parse("http://play.google.com/store/apps/details?id=remove.backgroundchanger.photoeditor")));
                }
                alertDialog.dismiss();
                break;
            case 2:
                final RemoveBackgroundFragment removeBackgroundFragment = (RemoveBackgroundFragment) this.owner;
                final String absolutePath = (String) this.argument;
                removeBackgroundFragment.logEvent("scr_remove_background_click_retry");
                removeBackgroundFragment.getTryAgainDialog().dismiss();
                try {
                    LottieAnimationView lottieAnimationView = removeBackgroundFragment.animationView;
                    if (lottieAnimationView == null) {
                        // UninitializedPropertyAccessException is a RuntimeException, so this
                        // throw is caught below and only printed, and the retry still goes ahead
                        // without the animation.
                        Intrinsics.throwUninitializedPropertyAccessException("anim");
                        throw null;
                    }
                    // start the loading animation
                    lottieAnimationView.playAnimation();
                    lottieAnimationView.setVisibility(View.VISIBLE);
                } catch (Exception e) {
                    e.printStackTrace();
                }
                BackgroundRemoverViewModel backgroundRemoverViewModel = removeBackgroundFragment.viewModel;
                if (backgroundRemoverViewModel == null) {
                    // Unlike the animation check, this throw is outside any try, so a missing view
                    // model ends the click with an exception before removeBackground is called.
                    Intrinsics.throwUninitializedPropertyAccessException("viewModel");
                    throw null;
                }
                Bitmap bitmap = removeBackgroundFragment.bitmap;
                // checkNotNull throws when the fragment holds no bitmap, so a retry needs the
                // earlier bitmap to still be set.
                Intrinsics.checkNotNull(bitmap);
                // The model name depends on the app state's isHuman flag: true selects
                // u2net_human_seg, false selects u2net.
                backgroundRemoverViewModel.removeBackground(bitmap, absolutePath, ChangeBackgroundApp.Companion.getInstance().getAppState().isHuman ? "u2net_human_seg" : "u2net");
                break;
            case 3:
                PhotoActionSheet.deletePhoto((PhotoActionSheet) this.owner, (AlertDialog) this.argument);
                break;
            // Every kind other than 0 to 3 lands here, with owner as the dialog and argument as
            // the activity.
            default:
                AlertDialog alertDialog2 = (AlertDialog) this.owner;
                FragmentActivity fragmentActivity = (FragmentActivity) this.argument;
                alertDialog2.dismiss();
                // The result comes back through the activity's onRequestPermissionsResult with
                // request code 1912, which is how a handler tells this request apart.
                ActivityCompat.requestPermissions(fragmentActivity, new String[]{Manifest.permission.READ_EXTERNAL_STORAGE, Manifest.permission.WRITE_EXTERNAL_STORAGE}, 1912);
                break;
        }
    }
}
