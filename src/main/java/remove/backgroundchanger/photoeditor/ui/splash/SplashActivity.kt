/*
 * Runs the splash screen. It plays a full-screen raw video, resets the shared AppOpenManager flags
 * and starts a 50 ms tick timer whose consumer receives the ad-loading thresholds. Lifecycle
 * callbacks keep AppOpenManager's background flag current. They leave for the main activity once
 * open ads are not allowed and the launch or finish flag is set. Back presses are ignored while
 * the splash is still running.
 */
package remove.backgroundchanger.photoeditor.ui.splash

import android.annotation.SuppressLint
import android.content.Context
import android.content.Intent
import android.os.Bundle
import android.util.DisplayMetrics
import android.util.Log
import android.view.View
import android.view.WindowManager
import android.widget.FrameLayout
import android.widget.ProgressBar
import android.widget.RelativeLayout
import android.widget.TextView
import androidx.viewbinding.ViewBindings
import app.observer.CallbackObserver
import app.ads.AdConfig
import app.ads.AppContextHolder
import app.ads.AppOpenErrorConsumer
import app.ads.SplashTimerConsumer
import base.BaseActivity
import io.reactivex.rxjava3.android.schedulers.AndroidSchedulers
import io.reactivex.rxjava3.core.Observable
import io.reactivex.rxjava3.schedulers.Schedulers
import remove.backgroundchanger.photoeditor.ChangeBackgroundApp
import com.core.adslib.sdk.openbeta.AppOpenManager
import com.core.support.baselib.LoggerSync
import com.safedk.android.utils.Logger
import databinding.SplashBinding
import java.util.Objects
import java.util.concurrent.TimeUnit
import progress.ProgressController
import remove.backgroundchanger.photoeditor.ui.common.ScalableVideoView
import remove.backgroundchanger.photoeditor.R

@SuppressLint("CustomSplashScreen")
class SplashActivity : BaseActivity() {
    lateinit var splashBinding: SplashBinding
    /**
     * Read by onResume and onBackPressed to allow navigation and back presses once the splash is
     * over.
     */
    var isSplashFinished: Boolean = false
    override fun onPause() {
        super.onPause()
        AppOpenManager.movedToBackground = true
    }

    override fun onResume() {
        super.onResume()
        AppOpenManager.movedToBackground = false
        // While a full-screen ad is up, navigation waits for a later resume.
        if (ChangeBackgroundApp.appOpenManager != null && AppOpenManager.isFullScreenShowing) return
        if (!AppOpenManager.isOpenAdsAllowed() && (AppOpenManager.intentLaunched || isSplashFinished)) {
            navigateToMain()
        }

    }

    fun navigateToMain() {
        // With no main class configured, the splash simply stays on screen.
        if (ChangeBackgroundApp.appOpenManager.mainActivityClass != null) {
            val mainIntent = Intent(this, ChangeBackgroundApp.appOpenManager.mainActivityClass)
            // Clearing the task makes the main activity the only one, so back cannot return to the
            // splash.
            mainIntent.flags = Intent.FLAG_ACTIVITY_CLEAR_TASK or Intent.FLAG_ACTIVITY_NEW_TASK
            startActivityLogged(this, mainIntent)
            finish()
        }
    }

    override fun onBackPressed() {
        if (AppOpenManager.isFullScreenShowing || isSplashFinished) {
            super.onBackPressed()
        }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        val view: View = layoutInflater.inflate(R.layout.activity_splash, null, false)
        // missingId always holds the view currently being looked up. The first lookup that fails
        // skips to the exception below with that id.
        var missingId = R.id.layout_splash_content
        if (ViewBindings.findChildViewById<RelativeLayout>(view, R.id.layout_splash_content) != null) {
            missingId = R.id.progress_bar
            val progressBar = ViewBindings.findChildViewById<ProgressBar>(view, R.id.progress_bar)
            if (progressBar != null) {
                missingId = R.id.tv_loading
                if (ViewBindings.findChildViewById<TextView>(view, R.id.tv_loading) != null) {
                    missingId = R.id.video_view
                    val videoView = ViewBindings.findChildViewById<ScalableVideoView>(view, R.id.video_view)
                    if (videoView != null) {
                        val root = view as FrameLayout
                        splashBinding = SplashBinding(root, progressBar, videoView)
                        setContentView(root)
                        val wm = getSystemService(WINDOW_SERVICE) as WindowManager
                        val metrics = DisplayMetrics()
                        wm.defaultDisplay.getMetrics(metrics)
                        // getRealMetrics overwrites the same object, so height includes the system
                        // bars.
                        wm.defaultDisplay.getRealMetrics(metrics)
                        val height = metrics.heightPixels
                        val wm1 = getSystemService(WINDOW_SERVICE) as WindowManager
                        val dm = DisplayMetrics()
                        wm1.defaultDisplay.getMetrics(dm)
                        // Width comes from the app-area metrics, unlike height.
                        val width = dm.widthPixels
                        splashBinding.videoView.videoWidth = width
                        splashBinding.videoView.videoHeight = height
                        splashBinding.videoView.holder.setFixedSize(width, height)
                        splashBinding.videoView.requestLayout()
                        splashBinding.videoView.invalidate()
                        splashBinding.videoView.displayMode = ScalableVideoView.DisplayMode.FULL_SCREEN
                        // Points at the raw resource video_splash inside this package.
                        val videoUrl = "android.resource://$packageName/raw/video_splash"
                        splashBinding.videoView.setVideoPath(videoUrl)
                        splashBinding.videoView.start()
                        // Fails fast with an exception if the app-open manager was never created.
                        Objects.requireNonNull(ChangeBackgroundApp.appOpenManager)
                        // Resets the static flags so every splash creation starts the ad flow from
                        // a clean state.
                        AppOpenManager.intentLaunched = false
                        AppOpenManager.isSplashShowing = true
                        AppOpenManager.configLoaded = false
                        AppOpenManager.isRemoteFailed = false
                        AppOpenManager.configRequested = false
                        AppOpenManager.isFullScreenShowing = false
                        val appOpenManager = ChangeBackgroundApp.appOpenManager
                        val progressController = ProgressController(this)
                        // Delays are in seconds and clamped to 5..20. For example, the fixed 21
                        // becomes 20, and a configured 3 becomes 5.
                        var splashDelay: Int = if (AdConfig.useFixedDelays) {
                            21
                        } else {
                            LoggerSync.getSplash_delay(AppContextHolder.instance.context)
                        }
                        if (splashDelay <= 5) {
                            splashDelay = 5
                        } else if (splashDelay >= 20) {
                            splashDelay = 20
                        }
                        Log.i("TAG", "setProgressBarView: $splashDelay")
                        // the timer ticks every 50 ms, so delays are converted to tick counts
                        val maxProgress = splashDelay * 1000 / 50
                        progressController.setMax(maxProgress)
                        // With fixed delays, 10000 ms becomes 200 ticks.
                        val serverDelay = (if (AdConfig.useFixedDelays) 10000L else LoggerSync.getTimedelay_myserver(AppContextHolder.instance.context).toLong()) / 50L
                        // This threshold is cumulative, counted after the server delay. With fixed
                        // delays it is 3000 / 50 + 200 = 260 ticks.
                        val firebaseDelay = (if (AdConfig.useFixedDelays) 3000L else LoggerSync.getTimedelay_firebase(AppContextHolder.instance.context).toLong()) / 50L + serverDelay
                        // Unlike the Firebase threshold, this one is not added to another delay.
                        // With fixed delays it is 10000 / 50 = 200 ticks.
                        val openBetaDelay = (if (!AdConfig.useFixedDelays) LoggerSync.getTimedelay_openbeta(AppContextHolder.instance.context).toLong() else 10000L) / 50L
                        Log.i("TAG", "setProgressBarView: $openBetaDelay")
                        val unit = TimeUnit.MILLISECONDS
                        val scheduler = Schedulers.computation()
                        // Emits 0, 1, 2 and onward every 50 ms. observeOn delivers each tick to
                        // the consumer on the main thread.
                        val timer = Observable.interval(50L, 50L, unit, scheduler)
                            .observeOn(AndroidSchedulers.mainThread())
                            .subscribeOn(Schedulers.io())
                        val onTick = SplashTimerConsumer(appOpenManager, progressController, openBetaDelay, maxProgress, serverDelay, firebaseDelay)
                        val onError = AppOpenErrorConsumer(appOpenManager)
                        val observer = CallbackObserver<Long>(onTick, onError)
                        timer.subscribe(observer)
                        // Keeps the observer on the manager so the timer can be disposed from
                        // outside this activity.
                        appOpenManager.disposable = observer
                        return
                    }
                }
            }
        }
        // Reached only when one of the required views was not found.
        val resourceName = view.resources.getResourceName(missingId)
        throw NullPointerException("Missing required view with ID: $resourceName")
    }

    companion object {
        @JvmStatic
        fun startActivityLogged(context: Context, intent: Intent?) {
            Logger.d("SafeDK-Special|SafeDK: Call> Landroid/content/Context;->startActivity(Landroid/content/Intent;)V")
            if (intent == null) {
                return
            }
            context.startActivity(intent)
        }
    }
}
