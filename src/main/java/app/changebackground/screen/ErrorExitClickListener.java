/*
 * Handles clicks on the remove-background screen's error dialog. Action 0 only closes the dialog.
 * Any other action also goes to MainActivity and finishes the current activity. The fragment wires
 * action 0 to the close icon when no photo path was passed, and action 1 to the exit button
 * otherwise.
 */
package app.changebackground.screen;


import android.content.Intent;
import android.view.View;

import androidx.fragment.app.Fragment;

import com.safedk.android.utils.Logger;

import remove.backgroundchanger.photoeditor.ui.main.MainActivity;

public final class ErrorExitClickListener implements View.OnClickListener {
    // 0: closes the error dialog, otherwise also exits to the main screen.
    public final int action;
    public final RemoveBackgroundFragment fragment;

    @Override
    public final void onClick(View view) {
        switch (this.action) {
            case 0:
                fragment.getErrorDialog().dismiss();
                return;
            default:
                RemoveBackgroundFragment exitingFragment = this.fragment;
                exitingFragment.getErrorDialog().dismiss();
                Intent intent = new Intent(exitingFragment.requireContext(), MainActivity.class);
                // CLEAR_TOP with SINGLE_TOP brings an existing MainActivity to the front, drops
                // the activities above it, and hands it the intent instead of creating a new
                // instance.
                intent.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP | Intent.FLAG_ACTIVITY_SINGLE_TOP);
                safedkStartActivity(exitingFragment, intent);
                exitingFragment.requireActivity().finish();
                return;
        }
    }

    public ErrorExitClickListener(RemoveBackgroundFragment removeBackgroundFragment, int action) {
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
