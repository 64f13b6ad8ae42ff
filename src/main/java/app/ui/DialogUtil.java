/*
 * Builds, shows and returns a two-button AlertDialog; OK's click handler is attached in the show
 * listener, once getButton can return the button.
 */
package app.ui;

import android.content.Context;
import android.view.View;

import androidx.appcompat.app.AlertDialog;

import remove.backgroundchanger.photoeditor.R;

/** A confirmation dialog: OK runs the listener, Cancel closes. */
public final class DialogUtil {
    private DialogUtil() {
    }

    public static AlertDialog showDialog(Context context, String title, String message, View.OnClickListener onConfirm) {
        AlertDialog dialog = new AlertDialog.Builder(context)
                .setTitle(title)
                .setMessage(message)
                .setPositiveButton(R.string.ok, null)
                .setNegativeButton(R.string.cancel, (d, which) -> d.dismiss())
                .create();
        // Replacing the button's own listener hands onConfirm the clicked view. The dialog is
        // dismissed only after onConfirm returns, so if onConfirm throws the dialog stays open.
        dialog.setOnShowListener(d -> dialog.getButton(AlertDialog.BUTTON_POSITIVE).setOnClickListener(view -> {
            onConfirm.onClick(view);
            dialog.dismiss();
        }));
        dialog.show();
        return dialog;
    }
}
