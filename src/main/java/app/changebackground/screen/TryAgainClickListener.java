/*
 * Handles clicks on the next button and on the error dialog's close icon. Action 0 logs the click
 * and shows an interstitial. With Max ads on, it uses AdsCloseReplaceListener, which moves to the
 * change-background screen when the ad closes. Otherwise it passes an InterstitialCloseCallback to
 * the display manager. Any other action dismisses the error dialog.
 */
package app.changebackground.screen;


import android.view.View;

public final class TryAgainClickListener implements View.OnClickListener {
    // 0: "next" button, otherwise closes the error dialog.
    public final int action;
    public final RemoveBackgroundFragment fragment;

    @Override
    public final void onClick(View view) {
        switch (this.action) {
            case 0:
                RemoveBackgroundFragment removeBackgroundFragment = this.fragment;
                removeBackgroundFragment.logEvent("scr_remove_background_click_next");
                if (removeBackgroundFragment.isMaxAdsEnabled()) {
                    removeBackgroundFragment.getMaxAdsManager().showInterstitialAds(new AdsCloseReplaceListener(removeBackgroundFragment));
                    return;
                } else {
                    removeBackgroundFragment.getAdDisplayManager().showInterstitial(new InterstitialCloseCallback(removeBackgroundFragment));
                    return;
                }
            default:
                // Action 1 is set on the error dialog's close icon, so closing the dialog leaves
                // the user on this screen.
                fragment.getErrorDialog().dismiss();
                return;
        }
    }

    public TryAgainClickListener(RemoveBackgroundFragment fragment, int action) {
        this.action = action;
        this.fragment = fragment;
    }
}
