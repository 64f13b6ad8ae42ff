/*
 * When an interstitial closes, this listener leaves the remove-background screen by putting a new
 * ChangeBackgroundFragment into the activity's fragment container.
 */
package app.changebackground.screen;

import androidx.fragment.app.FragmentManager;

import ads.max.AdsCloseListener;

import remove.backgroundchanger.photoeditor.R;

public final class AdsCloseReplaceListener implements AdsCloseListener {
    public final RemoveBackgroundFragment fragment;

    @Override
    public final void onAdsClose() {
        // requireActivity throws once the fragment is detached, and commit can throw after the
        // activity has saved its state; either exception is printed and the current screen stays.
        try {
            FragmentManager supportFragmentManager = fragment.requireActivity().getSupportFragmentManager();
            supportFragmentManager.beginTransaction().replace(R.id.a_ap_fragment_container, new ChangeBackgroundFragment()).commit();
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    public AdsCloseReplaceListener(RemoveBackgroundFragment removeBackgroundFragment) {
        this.fragment = removeBackgroundFragment;
    }
}
