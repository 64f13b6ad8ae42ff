/*
 * Forwards max and progress values straight to the splash activity's progress bar; that binding
 * must exist before either call.
 */
package progress;

import remove.backgroundchanger.photoeditor.ui.splash.SplashActivity;

/** Drives the splash progress bar, one step per timer tick. */
public final class ProgressController {
    public final SplashActivity activity;

    public ProgressController(SplashActivity activity) {
        this.activity = activity;
    }

    public void setMax(int max) {
        activity.splashBinding.progressBar.setMax(max);
    }

    public void setProgress(int progress) {
        activity.splashBinding.progressBar.setProgress(progress);
    }
}
