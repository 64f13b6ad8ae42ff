/*
 * Creates a cancelable popup dialog with the light no-title theme that holds a CrossPopupView, and
 * wires that view's listener to dismiss the dialog. Showing the dialog is left to
 * CrossHomeDialogClickListener.
 */
package app.pridavan;

import android.app.Activity;
import android.view.View;

import androidx.appcompat.app.AlertDialog;

import com.core.adslib.sdk.pridavan.widget.CrossPopupView;

public class PopupDialogHolder {

    public Activity activity;
    public CrossPopupView popupView;

    public AlertDialog.Builder dialogBuilder;
    public AlertDialog dialog;

    public PopupDialogHolder(Activity activity) {
        this.activity = activity;

        dialogBuilder = new AlertDialog.Builder(this.activity, android.R.style.Theme_Light_NoTitleBar);
        View layout = this.activity.getLayoutInflater().inflate( 2131558510, null);

        popupView = (CrossPopupView) layout.findViewById(2131362161);

        dialogBuilder.setView(layout);

        dialog = dialogBuilder.create();
        dialog.setCancelable(true);

        // The lambda reads the dialog field when it fires, so it dismisses whichever dialog the
        // holder holds at that moment.
        popupView.setPopupListenner(() -> {
            if (dialog != null) { dialog.dismiss(); }
        });
    }
}
