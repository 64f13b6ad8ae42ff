/*
 * Drives the splash from a stream of tick values. Each tick becomes a step, is pushed to the
 * progress bar and is compared with the configured points. All state it uses sits in
 * AppOpenManager's static flags and the manager instance, which it shares with
 * AppOpenErrorConsumer. Every ending clears isSplashShowing and disposes the subscription.
 */
package app.ads;

import com.core.adslib.sdk.openbeta.AppOpenManager;

import io.reactivex.rxjava3.functions.Consumer;
import progress.ProgressController;
import remove.backgroundchanger.photoeditor.ui.splash.SplashActivity;

/**
 * One splash tick (50 ms): advances the progress bar, asks for the remote ad settings at the
 * server point, falls back to the default settings at the Firebase point when none came, shows
 * the app-open ad once one is loaded past the open-ad point, and opens the main screen when the
 * bar is full or the ad has opened it.
 */
public final class SplashTimerConsumer implements Consumer<Long> {
    public final AppOpenManager manager;
    public final ProgressController progressController;
    public final long openBetaDelay;
    public final int maxProgress;
    public final long serverDelay;
    public final long firebaseDelay;

    public SplashTimerConsumer(AppOpenManager manager, ProgressController progressController, long openBetaDelay,
                               int maxProgress, long serverDelay, long firebaseDelay) {
        this.manager = manager;
        this.progressController = progressController;
        this.openBetaDelay = openBetaDelay;
        this.maxProgress = maxProgress;
        this.serverDelay = serverDelay;
        this.firebaseDelay = firebaseDelay;
    }

    @Override
    public void accept(Long tick) {
        SplashActivity splash = progressController.activity;
        // A tick of 0 becomes step 1, so step n arrives with the nth tick and the bar fills from 1
        // up to maxProgress.
        long step = tick + 1;
        progressController.setProgress((int) step);
        if (AppOpenManager.intentLaunched) {
            // The app-open ad was dismissed and has opened the main screen.
            finish(splash);
            return;
        }
        // Exact comparisons make the fetch and the fallback each happen on one tick only.
        if (step == serverDelay) {
            manager.fetchConfig();
        }
        // Example: with firebaseDelay 60, if no settings have loaded by step 60, the remote fetch
        // is marked as failed and applyConfig is called with 0.
        if (step == firebaseDelay && !AppOpenManager.configLoaded) {
            AppOpenManager.isRemoteFailed = true;
            AppOpenManager.applyConfig(manager, 0);
        }
        // Checked again on every tick from openBetaDelay on, for as long as no full-screen ad is
        // showing.
        if (step >= openBetaDelay && !AppOpenManager.isFullScreenShowing && AppOpenManager.isOpenAdsAllowed()
                && manager.isAdAvailable()) {
            manager.showAd();
        }
        if (step >= maxProgress && !AppOpenManager.isFullScreenShowing) {
            splash.setSplashFinished(true);
            // Set before navigating, so the error path and any later tick do not open the main
            // screen a second time.
            AppOpenManager.intentLaunched = true;
            splash.navigateToMain();
            finish(splash);
        }
    }

    private void finish(SplashActivity splash) {
        AppOpenManager.isSplashShowing = false;
        manager.disposeSubscription();
        // Avoids finishing an activity that is already finishing.
        if (!splash.isFinishing()) {
            splash.finish();
        }
    }
}
