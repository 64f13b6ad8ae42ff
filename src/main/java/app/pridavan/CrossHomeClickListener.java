/*
 * Opens the exit dialog held by the home activity on click, and does nothing if that holder has
 * not been created.
 */
package app.pridavan;

import android.view.View;

import com.core.adslib.sdk.crossads.ActivityCrossHomeTest;

public class CrossHomeClickListener implements View.OnClickListener {
    public final ActivityCrossHomeTest home;

    public CrossHomeClickListener(ActivityCrossHomeTest home) { this.home = home; }

    @Override
    public void onClick(View v) {
        if (home.exitDialogHolder != null) {
            home.exitDialogHolder.show();
        }
    }
}
