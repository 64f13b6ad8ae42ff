/*
 * Three notifications for an ad's lifecycle; onAdsClose also marks skipped ads.
 */
package ads;

public interface AdCallback {
    void onAdReady();
    void onAdOpened();
    void onAdsClose();
}
