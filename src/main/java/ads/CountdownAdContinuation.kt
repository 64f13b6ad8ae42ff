/*
 * Shows the interstitial ad after a countdown dialog that ticks once per second, but only when the
 * hosting activity can show loading; any other activity gets the ad at once.
 */
package ads

import androidx.appcompat.app.AppCompatActivity
import app.ads.AdConfig
import com.core.adslib.sdk.OnePublisherInterstitialAdUtils
import kotlinx.coroutines.delay
import remove.backgroundchanger.photoeditor.R

suspend fun OnePublisherInterstitialAdUtils.showCountdownAds(){
    val activity :AppCompatActivity = activity
    if (activity is BaseLoadingActivity) {
        val adsDelay = AdConfig.getAdsShowDelay(activity)
        // Rounds the delay up to whole seconds plus one, for example 2500 gives 2 + 1 = 3 ticks.
        val seconds = if (adsDelay <= 1000) 1 else ((adsDelay / 1000).toInt() + 1)
        for (i in 0 until seconds) {
            activity.showLoading(activity.getString(R.string.adding_ads) + " ( " + (seconds - i) + " )")
            delay(1000)
        }
        activity.dismissLoading()
    }
    interstitialAd?.show(activity)
}
