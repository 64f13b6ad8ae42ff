/*
 * Handles clicks from both dialogs of the remove-background screen. Action 0 closes the error
 * dialog, starts MainActivity and finishes the current activity. Any other action closes the
 * try-again dialog. The fragment uses action 0 for the exit button shown when no photo path was
 * passed, and action 1 for the try-again dialog's close icon.
 */
package app.changebackground.screen;


import android.content.Intent;
import android.view.View;

import androidx.fragment.app.Fragment;

import com.safedk.android.utils.Logger;

import remove.backgroundchanger.photoeditor.ui.main.MainActivity;

public final class MainExitClickListener implements View.OnClickListener {
    // 0: exit to the main screen, otherwise closes the try-again dialog.
    public final int action;
    public final RemoveBackgroundFragment fragment;

    @Override
    public final void onClick(View view) {
        switch (this.action) {
            case 0:
                RemoveBackgroundFragment removeBackgroundFragment = this.fragment;
                // The dialog is dismissed before the activity finishes, so its window does not
                // leak when the activity goes away.
                removeBackgroundFragment.getErrorDialog().dismiss();
                Intent intent = new Intent(removeBackgroundFragment.requireContext(), MainActivity.class);
                // These are the same flags the error dialog's exit uses: an existing MainActivity
                // is reused rather than stacked again.
                intent.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP | Intent.FLAG_ACTIVITY_SINGLE_TOP);
                safedkStartActivity(removeBackgroundFragment, intent);
                removeBackgroundFragment.requireActivity().finish();
                return;
            default:
                fragment.getTryAgainDialog().dismiss();
                return;
        }
    }

    public MainExitClickListener(RemoveBackgroundFragment removeBackgroundFragment, int action) {
        this.action = action;
        this.fragment = removeBackgroundFragment;
    }

    // Logs the call, then starts the activity unless the intent is null.
    public static void safedkStartActivity(Fragment fragment, Intent intent) {
        Logger.d("SafeDK-Special|SafeDK: Call> Landroidx/fragment/app/Fragment;->startActivity(Landroid/content/Intent;)V");
        if (intent == null) {
            return;
        }
        fragment.startActivity(intent);
    }
}
