/*
 * Shows the home activity's popup dialog on click. It skips the call when the holder or its dialog
 * is missing, and it logs any exception that show() throws instead of letting it propagate.
 */
package app.pridavan;

import android.view.View;

import com.core.adslib.sdk.crossads.ActivityCrossHomeTest;

public class CrossHomeDialogClickListener implements View.OnClickListener {
    public final ActivityCrossHomeTest home;

    public CrossHomeDialogClickListener(ActivityCrossHomeTest home) { this.home = home; }

    @Override
    public void onClick(View v) {
        if (home.popupDialogHolder != null) {
            try {
                if (home.popupDialogHolder.dialog != null) {
                    home.popupDialogHolder.dialog.show();
                }
            } catch (Exception e) {
                e.printStackTrace();
            }
        }
    }
}
