/*
 * Drives the change-background fragment through the interstitial's life: when an ad becomes ready
 * it is shown, and when it closes the fragment moves on. Opening needs no action.
 */
package app.changebackground.screen;

import ads.AdCallback;

/** After the AdMob interstitial of Next: the change-background screen. */
public final class InterstitialCloseCallback implements AdCallback {
    public final RemoveBackgroundFragment fragment;

    public InterstitialCloseCallback(RemoveBackgroundFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onAdsClose() {
        fragment.changeBackgroundFragment();
    }

    @Override
    public void onAdReady() {
        fragment.getAdDisplayManager().showPendingInterstitial();
    }

    @Override
    public void onAdOpened() {
    }
}
