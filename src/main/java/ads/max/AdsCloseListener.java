/*
 * A single callback that lets the caller continue once the gate has ended.
 */
package ads.max;

/** Called when an interstitial gate is passed: the ad was closed, failed or not shown. */
public interface AdsCloseListener {
    void onAdsClose();
}
