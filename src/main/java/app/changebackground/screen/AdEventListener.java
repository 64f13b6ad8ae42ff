/*
 * Relays ad callbacks to a ChangeBackgroundFragment. Closing an ad saves the background image
 * through the fragment's static helper. A ready ad makes the fragment's display manager show the
 * interstitial it holds pending.
 */
package app.changebackground.screen;

import ads.AdCallback;

public final class AdEventListener implements AdCallback {
    public final ChangeBackgroundFragment fragment;

    @Override
    public final void onAdOpened() {
    }

    @Override
    public final void onAdsClose() {
        ChangeBackgroundFragment.saveBackgroundImage(fragment);
    }

    @Override
    public final void onAdReady() {
        fragment.getAdDisplayManager().showPendingInterstitial();
    }

    public AdEventListener(ChangeBackgroundFragment changeBackgroundFragment) {
        this.fragment = changeBackgroundFragment;
    }
}
