/*
 * Dispatches a view click to one of ten branches chosen by the kind passed to the constructor,
 * casting owner to the type that branch expects. Kinds 0 to 8 each serve their own screen or
 * adapter: going back, closing a dialog or guide, collapsing an options panel, requesting photo
 * permissions or showing a premium-status toast. Any other kind opens network settings for a
 * NoInternetDialogs owner. Owner and kind must match, because an owner of the wrong type for its
 * kind fails the cast with a ClassCastException at click time.
 */
package app.callbacks;

import android.app.Activity;
import android.content.Intent;
import android.os.Build;
import android.provider.Settings;
import android.view.View;
import android.widget.Toast;

import androidx.activity.ComponentActivity;
import androidx.core.app.ActivityCompat;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentActivity;

import com.fenrofen.photosdk.activity.MyPhotoAlbumActivity;
import com.picker.gallery.view.PickerActivity;
import com.safedk.android.utils.Logger;

import app.changebackground.screen.ChangeBackgroundFragment;
import app.changebackground.screen.RemoveBackgroundFragment;
import app.databinding.ChangeBackgroundBinding;
import app.gallery.ui.PhotoPickerFragment;
import adapter.CategoryAdapter;
import app.network.NoInternetDialogs;
import kotlin.jvm.internal.Intrinsics;
import dropdown.TouchScrollHandler;
import remove.backgroundchanger.photoeditor.ChangeBackgroundApp;
import remove.backgroundchanger.photoeditor.ui.change_background.ChangeBackgroundActivity;
import remove.backgroundchanger.photoeditor.ui.guide.OverlayGuideActivity;
import remove.backgroundchanger.photoeditor.R;

public final class ActionClickListener implements View.OnClickListener {

    /**
     * The object the chosen branch acts on. It is cast on every click, so it must be of the type
     * its kind expects.
     */
    public final Object owner;
    /**
     * Selects the branch in onClick. Values 0 to 8 are explicit cases, and every other value falls
     * through to the network-settings branch.
     */
    public final int kind;

    public ActionClickListener(Object owner, int kind) {
        this.kind = kind;
        this.owner = owner;
    }

    @Override
    public final void onClick(View v) {
        switch (kind) {
            case 0:
                ComponentActivity albumActivity = (MyPhotoAlbumActivity) owner;
                albumActivity.onBackPressed();
                return;
            case 1:
                ((TouchScrollHandler) owner).onEndIconClick();
                return;
            case 2:
                PhotoPickerFragment photoPickerFragment = (PhotoPickerFragment) owner;
                FragmentActivity activity = photoPickerFragment.requireActivity();
                // If the permissions are already held, the images load at once. Otherwise the
                // system permission request is raised, and its result comes back tagged with the
                // fragment's requestCode.
                if (photoPickerFragment.hasPermissions(activity)) {
                    photoPickerFragment.loadImages();
                    return;
                } else {
                    ActivityCompat.requestPermissions(photoPickerFragment.requireActivity(), photoPickerFragment.getRequiredPermissions(), photoPickerFragment.requestCode);
                    return;
                }
            case 3:
                PickerActivity pickerActivity = (PickerActivity) owner;
                pickerActivity.getDialog().dismiss();
                return;
            case 4:
                ChangeBackgroundActivity.confirmDiscard((ChangeBackgroundActivity) owner);
                return;
            case 5:
                ChangeBackgroundFragment changeBackgroundFragment = (ChangeBackgroundFragment) owner;
                ChangeBackgroundBinding changeBackgroundBinding = changeBackgroundFragment.binding;
                // Throws when the fragment's binding is null, instead of quietly collapsing
                // nothing.
                Intrinsics.checkNotNull(changeBackgroundBinding);
                changeBackgroundBinding.optionsPanel.setExpanded(false);
                return;
            case 6:
                Fragment removeBackgroundFragment = (RemoveBackgroundFragment) owner;
                // Back is delegated to the hosting activity, so the outcome is whatever that
                // activity's back handling does.
                removeBackgroundFragment.requireActivity().onBackPressed();
                return;
            case 7:
                Activity overlayGuideActivity = (OverlayGuideActivity) owner;
                overlayGuideActivity.finish();
                return;
            case 8:
                CategoryAdapter adapter = (CategoryAdapter) owner;
                // Both outcomes only show a short toast. The status flag picks between the
                // premium-only and the premium-active message.
                if (!ChangeBackgroundApp.Companion.getStatus().isEnabled()) {
                    Toast.makeText(adapter.getContext(), adapter.getContext().getString(R.string.premium_only), Toast.LENGTH_SHORT).show();
                    return;
                } else {
                    Toast.makeText(adapter.getContext(), adapter.getContext().getString(R.string.premium_active), Toast.LENGTH_SHORT).show();
                    return;
                }
            default:
                NoInternetDialogs dialogs = (NoInternetDialogs) owner;
                // The connectivity settings panel exists from Android 10 on
                if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.Q) {
                    safedk_Activity_startActivity_9d898b58165fa4ba0e12c3900a2b8533(dialogs.activity,
                            new Intent(Settings.Panel.ACTION_INTERNET_CONNECTIVITY));
                } else {
                    safedk_Activity_startActivity_9d898b58165fa4ba0e12c3900a2b8533(dialogs.activity,
                            new Intent(Settings.ACTION_WIRELESS_SETTINGS));
                }
        }
    }

    /**
     * Starts the activity through a logging wrapper. The call is logged first, and a null intent
     * returns early instead of reaching startActivity.
     */
    public static void safedk_Activity_startActivity_9d898b58165fa4ba0e12c3900a2b8533(Activity activity, Intent intent) {
        Logger.d("SafeDK-Special|SafeDK: Call> Landroid/app/Activity;->startActivity(Landroid/content/Intent;)V");
        if (intent == null) {
            return;
        }
        activity.startActivity(intent);
    }
}
