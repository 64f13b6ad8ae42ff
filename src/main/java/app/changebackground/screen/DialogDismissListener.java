/*
 * Dismisses one captured alert dialog on click; every action value takes that same step, so the
 * number does not change what a click does.
 */
package app.changebackground.screen;

import android.view.View;

import androidx.appcompat.app.AlertDialog;

public final class DialogDismissListener implements View.OnClickListener {
    // Selects which captured dialog this listener belongs to.
    public final int action;
    public final AlertDialog dialog;

    @Override
    public final void onClick(View view) {
        switch (this.action) {
            case 0:
                dialog.dismiss();
                return;
            case 1:
                dialog.dismiss();
                return;
            default:
                dialog.dismiss();
                return;
        }
    }

    public DialogDismissListener(AlertDialog alertDialog, int action) {
        this.action = action;
        this.dialog = alertDialog;
    }
}
