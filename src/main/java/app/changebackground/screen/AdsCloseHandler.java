/*
 * Saves the fragment's background image once an ad from the Max-based manager closes, the same
 * step AdEventListener takes in its own close callback.
 */
package app.changebackground.screen;

import ads.max.AdsCloseListener;

public final class AdsCloseHandler implements AdsCloseListener {
    public final ChangeBackgroundFragment fragment;

    @Override
    public final void onAdsClose() {
        ChangeBackgroundFragment.saveBackgroundImage(fragment);
    }

    public AdsCloseHandler(ChangeBackgroundFragment changeBackgroundFragment) {
        this.fragment = changeBackgroundFragment;
    }
}
