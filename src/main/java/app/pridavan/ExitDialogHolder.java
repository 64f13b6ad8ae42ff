/*
 * Builds a non-cancelable exit confirmation dialog around an inflated layout that contains a
 * CrossExitView, which starts invisible. Exit hands off to ExitDialogPositiveListener, which
 * finishes the activity, and Cancel only dismisses the dialog. show() can be called repeatedly and
 * logs any exception from showing the window.
 */
package app.pridavan;

import android.app.Activity;
import android.view.View;

import androidx.appcompat.app.AlertDialog;

import com.core.adslib.sdk.pridavan.widget.CrossExitView;

public class ExitDialogHolder {

    public Activity activity;
    public CrossExitView exitView;

    public AlertDialog.Builder dialogBuilder;
    public AlertDialog dialog;

    public ExitDialogHolder(Activity activity) {
        this.activity = activity;

        dialogBuilder = new AlertDialog.Builder(this.activity, 2132017465);
        View layout = this.activity.getLayoutInflater().inflate( 2131558509, null);

        exitView = (CrossExitView) layout.findViewById(2131362157);

        dialogBuilder.setView(layout);
        exitView.setVisibility(View.INVISIBLE);

        dialogBuilder.setPositiveButton("Exit", new ExitDialogPositiveListener(activity));
        dialogBuilder.setNegativeButton("Cancel", (dialog, id) -> {
            dialog.dismiss();
        });

        dialog = dialogBuilder.create();
        // Non-cancelable, so back presses and outside taps cannot close the dialog; only its two
        // buttons can.
        dialog.setCancelable(false);
    }

    public void show() {
        try {
            if (dialog != null) {
                dialog.show();
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }
}
