/*
 * Routes a click by the kind number fixed at construction, casting the stored owner to the screen
 * that kind belongs to; each kind must be paired with an owner of the matching type.
 */
package listeners;

import android.content.Intent;
import android.view.View;

import app.gallery.ui.PhotoPickerFragment;
import app.home.HomeFragment;
import app.network.NoInternetDialogs;
import remove.backgroundchanger.photoeditor.ui.see_all.SeeAllActivity;
import remove.backgroundchanger.photoeditor.ui.settings.SettingsActivity;

/**
 * Close and back buttons; kind selects the owner: 1 the photo picker's back, 6 the Home toolbar
 * icon (opens Settings), 7 the see-all back, 8 the no-internet dialog's close.
 */
public final class CloseClickListener implements View.OnClickListener {
    public final Object owner;
    /**
     * Chooses the branch in onClick; it is not checked against the owner's type until a click
     * arrives.
     */
    public final int kind;

    public CloseClickListener(Object owner, int kind) {
        this.owner = owner;
        this.kind = kind;
    }

    @Override
    public void onClick(View view) {
        switch (kind) {
            case 1:
                ((PhotoPickerFragment) owner).requireActivity().onBackPressed();
                return;
            case 6:
                HomeFragment home = (HomeFragment) owner;
                home.startActivity(new Intent(home.requireContext(), SettingsActivity.class));
                return;
            case 7:
                SeeAllActivity seeAll = (SeeAllActivity) owner;
                // Logs the back tap under the see-all screen's event name before leaving it.
                seeAll.logEvent("scr_see_all_click_back");
                seeAll.onBackPressed();
                return;
            // Every kind other than 1, 6 and 7 lands here, not only 8.
            default:
                ((NoInternetDialogs) owner).getNoInternetDialog().dismiss();
        }
    }
}
