/*
 * Loads AdMob banner, native and interstitial ads for one activity, gating each request on the
 * in-app-purchase flag, a per-slot value from AdConfig.getFlagAds and, except in showOtherBanner
 * and showInterstitialPopup, AdConfig.isClickAllowed. Construction first resets the stored click
 * counters when the reset interval has passed or the stored server date string no longer matches.
 * Banners and native ads are requested straight into the views passed in. Interstitials take two
 * steps: showInterstitialPopup must run first to set interstitialType and build interstitialAds,
 * then showInterstitial shows that ad only when the click counter and the time since
 * AppOpenManager.lastDismissTime allow it.
 */
package ads;

import android.util.Log;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import androidx.appcompat.app.AppCompatActivity;
import androidx.lifecycle.Lifecycle;

import adstate.AdCounter;
import app.ads.AdConfig;
import app.ads.AppContextHolder;
import com.core.adslib.sdk.OnePublisherBannerAdUtils;
import com.core.adslib.sdk.OnePublisherInterstitialAdUtils;
import com.core.adslib.sdk.OnePublisherNativeAdUtils;
import com.core.adslib.sdk.pridavan.widget.CrossBannerView;
import com.core.adslib.sdk.pridavan.widget.CrossNativeView;
import com.core.adslib.sdk.pridavan.widget.CrossNativeViewSmall;
import com.core.adslib.sdk.openbeta.AppOpenManager;
import com.core.adslib.sdk.viewcustom.OneBannerContainer;
import com.core.adslib.sdk.viewcustom.OneNativeContainer;
import com.core.adslib.sdk.viewcustom.OneNativeSmallContainer;
import com.core.support.baselib.LoggerSync;
import com.core.support.baselib.sh;

import app.pridavan.CrossAdCallback;

import kotlin.coroutines.EmptyCoroutineContext;
import kotlinx.coroutines.BuildersKt;
import kotlinx.coroutines.CoroutineScopeKt;
import kotlinx.coroutines.CoroutineStart;
import kotlinx.coroutines.Dispatchers;

import java.util.HashMap;
import java.util.Objects;

public final class AdDisplayManager {

    /**
     * Built by showInterstitialPopup and null until then; showPendingInterstitial and
     * showInterstitial both read it.
     */
    public OnePublisherInterstitialAdUtils interstitialAds;
    /**
     * Read from flag index 8 by showInterstitialPopup; it stays 0 before that, so
     * showPendingInterstitial does nothing and showInterstitial only closes.
     */
    public int interstitialType;
    public AppCompatActivity activity;
    public Lifecycle lifecycle;
    /**
     * Handed to the banner and native containers and to the interstitial loader.
     */
    public CrossAdCallback trackingListener;
    public String sourceTag;

    public AdDisplayManager(AppCompatActivity activity, Lifecycle lifecycle,
                            CrossAdCallback listener, String screenClass) {
        this.activity = activity;
        this.lifecycle = lifecycle;
        this.trackingListener = listener;
        this.sourceTag = screenClass;

        // reset khi time server khac time local hoac time hien tai - time local > thoi gian reset
        long currentTime = System.currentTimeMillis();
        // Defaults to 0 when no reset was ever stored, so on a first run the elapsed time is the
        // whole epoch offset and in practice exceeds the cooldown.
        long lastResetTime = sh.getInstance(activity).getLongData("time_reset_click_local", 0L);
        long lastStoredTime = currentTime - lastResetTime;
        // Configured in minutes: a value of 30 gives 30 * 60 * 1000 = 1,800,000 ms, and test mode
        // fixes it at 600,000 ms; the ternary is long because of 10L, so the multiplication does
        // not overflow int.
        long cooldownMillis = (AdConfig.testMode ? 10L : LoggerSync.getTime_reset_click_ads(activity)) * 60 * 1000;
        boolean needReset = lastStoredTime > cooldownMillis;
        String serverTime = AdConfig.testMode ? "20210225" : LoggerSync.getTime_server_current(activity);
        String localTimeStr = sh.getInstance(activity).getStringData("time_server_local", "20200101");
        // Exact text match against the string saved at the last reset, so any difference in the
        // server value counts as a new day.
        boolean sameDay = serverTime.contentEquals(localTimeStr);
        // Either condition alone resets; the elapsed test is strict, so exactly the cooldown does
        // not.
        if (needReset || !sameDay) {

            // Restarts the cooldown window from now and zeroes both stored click counters.
            sh.getInstance(activity).storeLong("time_reset_click_local", System.currentTimeMillis());
            sh.getInstance(activity).storeInt("count_click_local", 0);
            sh.getInstance(activity).storeInt("count_click_openbeta", 0);

            // Stores the server value fetched again here, so the next construction compares
            // against it; in test mode the fixed string makes later checks match.
            String timeToSave = (AdConfig.testMode) ? "20210225" : LoggerSync.getTime_server_current(activity);
            sh.getInstance(activity).storeString("time_server_local", timeToSave);
            if (AdConfig.testMode)
                Log.e("AdsUtils", "checkTimeResetIfNeed");
        }
    }

    /**
     * Loads the home banner for flag index 0 into bannerContainer after wiring the cross banner in
     * container, which must not be null here.
     */
    public final void showHomeBanner(OneBannerContainer container,
                                     ViewGroup bannerContainer) {
        if (activity == null || LoggerSync.getInAppPurchase(activity)) {
            return;
        }
        int[] adFlags = AdConfig.getFlagAds(activity);
        int flag = adFlags[0];

        // The tracking listener is attached even when the click check below stops the AdMob load.
        container.setTrackingListenner(trackingListener);
        CrossBannerView crossBannerView = container.getCrossBannerView();
        HashMap<Integer, CrossAdCallback> listeners = CrossAdManager.getInstance().listeners;
        // Throws NullPointerException when the container has no cross banner view, before any ad
        // is requested.
        Objects.requireNonNull(crossBannerView);
        Objects.requireNonNull(container.getCrossBannerView());
        if (!AdConfig.isClickAllowed(activity)) return;

        // Only value 1 requests an AdMob banner; any other value leaves just the cross banner
        // setup.
        if (flag == 1) {
            OnePublisherBannerAdUtils bannerAd = new OnePublisherBannerAdUtils(activity, lifecycle);
            String[] bannerList;
            // Test mode replaces the configured list with a single fixed unit id.
            if (AdConfig.testMode) {
                bannerList = new String[]{"ca-app-pub-3940256099942544/6300978111"};
            } else {
                bannerList = LoggerSync.getAdmob_banner_home0(activity);
            }
            // Only the first id is used; an empty list throws ArrayIndexOutOfBoundsException.
            bannerAd.loadBanner(bannerContainer, bannerList[0]);
        }
    }

    /**
     * Same flow as showHomeBanner but for flag index 1, with a container that may be null and no
     * click allowance check.
     */
    public final void showOtherBanner(OneBannerContainer container, ViewGroup bannerContainer) {
        if (activity == null || LoggerSync.getInAppPurchase(activity)) {
            return;
        }
        int[] adFlags = AdConfig.getFlagAds(activity);
        int flag = adFlags[1];

        if (container != null) {
            container.setTrackingListenner(trackingListener);
            CrossBannerView crossBannerView = container.getCrossBannerView();
            HashMap<Integer, CrossAdCallback> listeners = CrossAdManager.getInstance().listeners;
            Objects.requireNonNull(crossBannerView);
            Objects.requireNonNull(container.getCrossBannerView());
        }

        if (flag == 1) {
            OnePublisherBannerAdUtils bannerAd = new OnePublisherBannerAdUtils(activity, lifecycle);
            String[] bannerList;
            if (AdConfig.testMode) {
                bannerList = new String[]{"ca-app-pub-3940256099942544/6300978111"};
            } else {
                bannerList = LoggerSync.getadmob_banner_other1(activity);
            }
            bannerAd.loadBanner(bannerContainer, bannerList[0]);
        }
    }


    /**
     * Requests a native ad for flag index 3 into frameLayout, first preparing its cross native
     * view when it is one of the two container types; any other FrameLayout goes straight to the
     * gates.
     */
    public final void showNativeAd(FrameLayout frameLayout, int layoutId) {
        if (activity == null || LoggerSync.getInAppPurchase(activity)) {
            return;
        }
        int[] adFlags = AdConfig.getFlagAds(activity);
        int flag = adFlags[3];

        if (frameLayout instanceof OneNativeContainer) {
            OneNativeContainer container = (OneNativeContainer) frameLayout;
            // Only the full-size container gets the tracking listener; the small one does not.
            container.setTrackingListenner(trackingListener);
            CrossNativeView crossNativeView = container.getCrossNativeView();
            HashMap<Integer, CrossAdCallback> listeners = CrossAdManager.getInstance().listeners;
            Objects.requireNonNull(crossNativeView);
            container.getCrossNativeView().setTagAd(false);
        } else if (frameLayout instanceof OneNativeSmallContainer) {
            OneNativeSmallContainer container = (OneNativeSmallContainer) frameLayout;
            CrossNativeViewSmall crossNativeViewSmall = container.getCrossNativeViewSmall();
            HashMap<Integer, CrossAdCallback> listeners = CrossAdManager.getInstance().listeners;
            Objects.requireNonNull(crossNativeViewSmall);
            container.getCrossNativeViewSmall().setTagAd(false);
        }
        if (!AdConfig.isClickAllowed(activity)) return;
        if (flag == 1) {

            OnePublisherNativeAdUtils nativeAd = new OnePublisherNativeAdUtils(activity, lifecycle);
            String[] nativeList;
            if (AdConfig.testMode) {
                nativeList = new String[]{"ca-app-pub-3940256099942544/1044960115"};
            } else {
                nativeList = LoggerSync.getAdmob_native_tophome3(activity);
            }

            // layoutId is passed on to the loader together with the activity and frameLayout; only
            // the first configured id is used.
            nativeAd.loadAd2(activity, nativeList[0], frameLayout, layoutId);
        }
    }

    /**
     * Reads flag index 8 into interstitialType and, for values 1, 3 or 4, builds a fresh loader on
     * the first configured id; unlike the other methods it reads the flags even for purchasers.
     */
    public final void showInterstitialPopup() {
        if (activity == null) {
            return;
        }
        String[] popInappIds;
        if (AdConfig.testMode) {
            popInappIds = new String[]{"ca-app-pub-3940256099942544/1033173712"};
        } else {
            popInappIds = LoggerSync.getAdmob_popup_inapp8(activity);
        }

        String popInappId = popInappIds[0];

        int[] adFlags = AdConfig.getFlagAds(activity);
        interstitialType = adFlags[8];

        if (interstitialType == 1 || interstitialType == 3 || interstitialType == 4) {
            interstitialAds = new OnePublisherInterstitialAdUtils(activity, lifecycle, trackingListener, sourceTag);
            interstitialAds.adUnitId = popInappId;
            // A purchaser still gets a loader object but no load request, then returns before
            // reloadAds.
            if (!LoggerSync.getInAppPurchase(interstitialAds.activity)) {
                interstitialAds.loadAd();
            }
            if (LoggerSync.getInAppPurchase(activity)) {
                return;
            }
            // Non-purchasers get loadAd followed by reloadAds on the new loader.
            interstitialAds.reloadAds();
        }
    }

    /**
     * Requests another load on the loader built by showInterstitialPopup; it does nothing if that
     * has not run or the type is not 1, 3 or 4.
     */
    public final void showPendingInterstitial() {
        if (activity == null || LoggerSync.getInAppPurchase(activity)) {
            return;
        }
        if (interstitialType == 1 || interstitialType == 3 || interstitialType == 4) {
            if (interstitialAds == null) return;
            interstitialAds.reloadAds();
        }
    }

    /**
     * Each path that skips the ad calls callback.onAdsClose so the caller can continue; the path
     * that shows it hands callback to the loader instead.
     */
    public final void showInterstitial(final AdCallback callback) {

        if (activity == null || LoggerSync.getInAppPurchase(activity)) {
            callback.onAdsClose();
            return;
        }


        // A count of 0 turns interstitials off and also keeps the modulo below from dividing by
        // zero.
        if (AdConfig.getPreviewBackCount(activity) == 0) {
            callback.onAdsClose();
            return;
        }
        if (!AdConfig.isClickAllowed(activity)) {
            callback.onAdsClose();
            return;
        }

        // Shows on every Nth call, N being the preview-back count: with N = 3 and a counter of 1,
        // two calls skip (1 to 2, 2 to 3), then 3 % 3 == 0 shows; this method increments only when
        // it skips.
        var isShowAdWithCount = AdCounter.interstitialClickCount % AdConfig.getPreviewBackCount(activity) == 0;
        // The delay is configured in seconds. For example, 30 requires 30000 ms since
        // AppOpenManager.lastDismissTime.
        var isShowAdWithDelay = System.currentTimeMillis() - AppOpenManager.lastDismissTime
                >= AdConfig.getAdsTimeDelay(AppContextHolder.instance.context) * 1000;
        AdConfig.logDebug("AdManager", "isShowAdWithCount " + isShowAdWithCount
                + ", isShowAdWithDelay " + isShowAdWithDelay);
        if (!isShowAdWithCount) {
            AdCounter.interstitialClickCount++;
            callback.onAdsClose();
            return;
        }

        if (activity == null || LoggerSync.getInAppPurchase(activity)) {
            callback.onAdsClose();
            return;
        }
        // The count test has already passed here, so the delay decides; a delay miss closes at the
        // final else without touching the counter.
        if (isShowAdWithCount && isShowAdWithDelay) {
            if (!AdConfig.isClickAllowed(activity)) {
                callback.onAdsClose();
                return;
            }
            // Only type 1 shows; types 3 and 4 were loaded by showInterstitialPopup but close
            // here.
            if (interstitialType == 1) {
                if (interstitialAds == null) {
                    callback.onAdsClose();
                    return;
                }
                if (LoggerSync.getInAppPurchase(interstitialAds.activity)) {
                    callback.onAdsClose();
                    return;
                }
                // This check uses > where isShowAdWithDelay used >=: with a 30 s delay and exactly
                // 30000 ms elapsed, the first passes and this one closes.
                boolean isShowAd =
                        System.currentTimeMillis() - AppOpenManager.lastDismissTime >
                                AdConfig.getAdsTimeDelay(AppContextHolder.instance.context) * 1000;
                if (!isShowAd) {
                    callback.onAdsClose();
                    return;
                }
                // Ready means an ad object is loaded and has not been flagged dismissed.
                boolean isReady = interstitialAds.interstitialAd != null
                        && !interstitialAds.adDismissed;
                if (isReady) {
                    // Set before launching so the loader holds the caller's callback; onAdsClose
                    // is not called here on this path.
                    interstitialAds.adListener = callback;
                    // show the ad from the main dispatcher
                    BuildersKt.launch(CoroutineScopeKt.CoroutineScope(Dispatchers.getMain()), EmptyCoroutineContext.INSTANCE, CoroutineStart.DEFAULT,
                            new ShowInterstitialBlock(interstitialAds, null));
                } else {
                    // Not ready: request a new load for a later call and let the caller continue
                    // now.
                    interstitialAds.reloadAds();
                    callback.onAdsClose();
                }
            } else {
                callback.onAdsClose();
            }
        } else {
            callback.onAdsClose();
        }
    }
}
