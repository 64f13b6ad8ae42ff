/*
 * Wraps AppLovin MAX ads for one FragmentActivity: Builder starts banner and native ad loads as
 * each is added, and keeps only the interstitial manager, which build hands to MaxAdsManager. Both
 * show methods check purchase state and network on the main thread, then check again in a second
 * coroutine. They may run a one-second-per-step "please wait" countdown on a BaseLoadingActivity,
 * then show the ready interstitial. Every path that shows no ad calls a close listener so the
 * caller can continue. The counted variant also shares a companion counter across all instances.
 */
package ads.max

import ads.BaseLoadingActivity
import androidx.annotation.LayoutRes
import androidx.core.content.ContextCompat
import androidx.fragment.app.FragmentActivity
import android.view.View
import android.view.ViewGroup
import android.widget.FrameLayout
import app.ads.AdConfig
import ads.AdShowTimer
import app.util.AppUtils
import remove.backgroundchanger.photoeditor.R
import com.applovin.mediation.ads.MaxAdView
import com.applovin.mediation.nativeAds.MaxNativeAdLoader
import com.applovin.mediation.nativeAds.MaxNativeAdView
import com.applovin.mediation.nativeAds.MaxNativeAdViewBinder
import com.applovin.sdk.AppLovinSdkUtils
import com.core.adslib.sdk.max_applovin.MaxBannerAdViewManager
import com.core.adslib.sdk.max_applovin.MaxInterstitialAdsManager
import com.core.adslib.sdk.max_applovin.MaxNativeAdManager
import com.core.support.baselib.LoggerSync
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.Job
import kotlinx.coroutines.delay
import kotlinx.coroutines.launch

/**
 * Holds only what Builder collected; banners and native ads added through Builder are not kept
 * here, so this class can only show interstitials.
 */
class MaxAdsManager(builder: Builder) {

    private val activity: FragmentActivity
    /**
     * Null when addInterstitial was never called; both show methods then call the caller's
     * listener at once.
     */
    private val interstitialAdsManager: MaxInterstitialAdsManager?
    fun showInterstitialAds(adsCloseListener: AdsCloseListener): Job {
        // The returned Job covers only the outer check; the inner coroutine is launched in its own
        // scope, so cancelling the Job after that point does not stop the countdown or the show.
        return CoroutineScope(Dispatchers.Main).launch {
            if (!LoggerSync.getInAppPurchase(activity) && AppUtils.isNetworkAvailable(
                    activity
                )
            ) {
                interstitialAdsManager?.let { adManager ->
                    CoroutineScope(Dispatchers.Main).launch {
                        // The checks run again here; the ad is shown only with preloadEnabled or once
                        // more than getAdsTimeDelay seconds have passed since the last show, e.g. 30
                        // gives 30000 ms.
                        if (activity != null && !adManager.adUnitId.isNullOrEmpty() && AppUtils.isNetworkAvailable(
                                activity
                            )
                            && !LoggerSync.getInAppPurchase(activity)
                            && (adManager.preloadEnabled || (System.currentTimeMillis() - AdShowTimer.lastShownTime > AdConfig.getAdsTimeDelay(
                                activity
                            ) * 1000))
                        ) {

                            if (adManager.interstitialAd.isReady()) {

                                if (activity is BaseLoadingActivity) {
                                    // Example: a delay of 2500 ms gives 2 + 1 = 3 steps labelled
                                    // (3), (2), (1); 1000 ms or less gives one step, so the wait
                                    // is never under one second.
                                    val showDelay = AdConfig.getAdsShowDelay(activity)
                                    // Countdown in whole seconds, at least one
                                    val loadShowDelay = if (showDelay <= 1000) 1 else (showDelay / 1000).toInt() + 1
                                    // Each step shows the remaining count and suspends for one
                                    // second without blocking the main thread.
                                    for (i in 0..<loadShowDelay) {
                                        activity.showLoading(
                                            activity.getString(R.string.text_dialog_please_wait) + " ( " + (loadShowDelay - i) + " )"
                                        )
                                        delay(1000)
                                    }
                                    // The loading dialog is dismissed before showAd, so it is gone
                                    // when the interstitial opens.
                                    activity.dismissLoading()
                                }
                                adManager.interstitialAd.showAd()
                            } else {
                                // Not loaded yet: the caller continues without an ad, and this
                                // method does not request a new load.
                                adManager.adsCloseListener?.onAdsClose()
                            }
                        } else {
                            adManager.adsCloseListener?.onAdsClose()
                        }
                    }
                    // Dispatchers.Main posts the inner launch instead of running it inline, so
                    // this assignment happens before the inner block reads adsCloseListener on any
                    // of its paths.
                    adManager.adsCloseListener = adsCloseListener
                } ?: adsCloseListener.onAdsClose()
            } else {
                adsCloseListener.onAdsClose()
            }
        }
    }

    /**
     * Shows an ad only on every loadCount-th call, counted across all instances through the
     * companion previewBackCount; a loadCount of 0 or an empty ad unit id skips counting and just
     * calls the listener.
     */
    fun showInterstitialAdsWithCount(adsCloseListener: AdsCloseListener): Job {
        return CoroutineScope(Dispatchers.Main).launch {
            if (!LoggerSync.getInAppPurchase(activity) && AppUtils.isNetworkAvailable(
                    activity
                )
            ) {
                interstitialAdsManager?.let { adManager ->
                    CoroutineScope(Dispatchers.Main).launch {
                        if (AppUtils.isNetworkAvailable(activity) && !LoggerSync.getInAppPurchase(
                                activity
                            )
                        ) {
                            if (!adManager.adUnitId.isNullOrEmpty() && adManager.loadCount != 0) {

                                // previewBackCount is a companion counter shared by all instances;
                                // with loadCount 3, calls 3, 6 and 9 are due.
                                MaxInterstitialAdsManager.previewBackCount++
                                if ((MaxInterstitialAdsManager.previewBackCount % adManager.loadCount == 0)) {

                                    if (adManager.interstitialAd.isReady()) {

                                        if (activity is BaseLoadingActivity) {
                                            val showDelay = AdConfig.getAdsShowDelay(activity)
                                            // Countdown in whole seconds, at least one
                                            val loadShowDelay = if (showDelay <= 1000) 1 else (showDelay / 1000).toInt() + 1
                                            for (i in 0..<loadShowDelay) {
                                                activity.showLoading(
                                                    activity.getString(R.string.text_dialog_please_wait) + " ( " + (loadShowDelay - i) + " )"
                                                )
                                                delay(1000)
                                            }
                                            activity.dismissLoading()
                                        }
                                        adManager.interstitialAd.showAd()
                                        // Returning here skips the fallback listener call below,
                                        // so this method calls no listener when the ad is shown.
                                        return@launch
                                    } else {
                                        // A failed earlier load is retried, so a later due call
                                        // can find the ad ready.
                                        if (adManager.loadFailed) {
                                            adManager.loadAd()
                                        }

                                        // Undoing the increment keeps the counter on a due value:
                                        // with loadCount 3, a miss at count 3 leaves 2, and the
                                        // next call reaches 3 again instead of waiting for 6.
                                        MaxInterstitialAdsManager.previewBackCount--
                                        adManager.adsCloseListener?.onAdsClose()
                                        return@launch
                                    }
                                } else {
                                    // Preload the ad one call before it is due
                                    if (MaxInterstitialAdsManager.previewBackCount % adManager.loadCount == adManager.loadCount - 1) {
                                        // With loadCount 3 this loads at counts 2, 5 and 8; with
                                        // loadCount 1 every call is due, so this branch is never
                                        // reached.
                                        adManager.loadAd()
                                    }
                                    AdConfig.logDebug(
                                        "MaxInterstitialAdsManager",
                                        "222222222>>>" + MaxInterstitialAdsManager.previewBackCount
                                    )
                                    adManager.adsCloseListener?.onAdsClose()
                                    return@launch
                                }
                            }
                        }
                        // Reached only when the network, purchase, ad unit or loadCount checks
                        // fail; the counter is left unchanged then.
                        adManager.adsCloseListener?.onAdsClose()
                    }
                    // Same ordering as in showInterstitialAds: the inner block runs only after
                    // this assignment.
                    adManager.adsCloseListener = adsCloseListener
                } ?: adsCloseListener.onAdsClose()
            } else {
                adsCloseListener.onAdsClose()
            }
        }
    }

    init {
        // Only the activity and the interstitial manager are copied; the Builder itself is not
        // kept.
        this.activity = builder.activity
        this.interstitialAdsManager = builder.interstitialAdsManager
    }


    /**
     * Each add call starts its ad load at once and returns the Builder for chaining, so calls can
     * come in any order before build.
     */
    class Builder(val activity: FragmentActivity) {

        /**
         * Replaced, not added to, when addInterstitial is called again; the last one wins.
         */
        var interstitialAdsManager: MaxInterstitialAdsManager? = null


        /**
         * Adds a banner ad to the view.
         */
        fun addBanner(view: ViewGroup): Builder {
            // This banner manager is referenced afterwards only as the listener and revenue
            // listener of its ad view.
            val manager = MaxBannerAdViewManager(activity, view)
            // The banner is 50 dp high and as wide as its parent.
            val heightPx = AppLovinSdkUtils.dpToPx(manager.activity, 50)
            val adView = MaxAdView("YOUR_AD_UNIT_ID", manager.activity)
            manager.adView = adView
            adView.setListener(manager)
            adView.setRevenueListener(manager)
            adView.layoutParams = FrameLayout.LayoutParams(FrameLayout.LayoutParams.MATCH_PARENT, heightPx)
            adView.setBackgroundColor(ContextCompat.getColor(manager.activity, R.color.white))
            // Loading starts right away, with callbacks going to the manager set as listener
            // above.
            adView.loadAd()
            return this
        }

        /**
         * Adds an interstitial ad and starts loading it.
         */
        fun addInterstitial(adUnitId: String): Builder {
            // Loading starts at creation, so the ad has time to become ready before a show method
            // runs.
            interstitialAdsManager = MaxInterstitialAdsManager(
                activity, adUnitId
            )
            interstitialAdsManager!!.loadAd()
            return this
        }

        /**
         * Quảng cáo MaxNativeAdView
         */
        fun addNativeAd(
            adUnitId: String,
            enclosing: FrameLayout,
            @LayoutRes layout: Int
        ): Builder {
            val manager = MaxNativeAdManager(activity)
            // An empty unit id hides the container one level up; enclosing.parent must be a
            // FrameLayout or the cast throws.
            if (adUnitId.isEmpty()) {
                (enclosing.parent as FrameLayout).visibility = View.GONE
            } else {
                // Template 3 needs a prebuilt view, so the given layout must contain every view id
                // bound below.
                if (manager.template == 3) {
                    manager.nativeAdViewBinder = MaxNativeAdViewBinder.Builder(layout).setTitleTextViewId(R.id.title_text_view)
                        .setBodyTextViewId(R.id.body_text_view).setAdvertiserTextViewId(R.id.advertiser_text_view)
                        .setIconImageViewId(R.id.icon_image_view).setMediaContentViewGroupId(R.id.media_view_container)
                        .setOptionsContentViewGroupId(R.id.ad_options_view).setCallToActionButtonId(R.id.cta_button).build()
                    manager.nativeAdView = MaxNativeAdView(manager.nativeAdViewBinder, manager.activity)
                }
                manager.nativeAdLoader = MaxNativeAdLoader(adUnitId, manager.activity)
                manager.nativeAdLoader.setNativeAdListener(NativeAdLoadListener(manager, enclosing))
                manager.nativeAdLoader.setRevenueListener(manager)
                val nativeAdView = manager.nativeAdView
                // The ad is loaded into the prebuilt view when one exists; otherwise the loader is
                // asked for an ad without a view.
                if (manager.template == 3 && nativeAdView != null) {
                    manager.nativeAdLoader.loadAd(nativeAdView)
                } else {
                    manager.nativeAdLoader.loadAd()
                }
            }
            return this
        }

        fun build(): MaxAdsManager {
            return MaxAdsManager(this)
        }
    }
}
