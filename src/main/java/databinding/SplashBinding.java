/*
 * Holds the splash screen's root frame, its progress bar and a ScalableVideoView, all assigned
 * once by the constructor and final afterwards.
 */
package databinding;

import android.widget.FrameLayout;
import android.widget.ProgressBar;

import remove.backgroundchanger.photoeditor.ui.common.ScalableVideoView;

/** The views of layout activity_splash that SplashActivity uses. */
public final class SplashBinding {
    public final FrameLayout root;
    public final ProgressBar progressBar;
    public final ScalableVideoView videoView;

    public SplashBinding(FrameLayout root, ProgressBar progressBar, ScalableVideoView videoView) {
        this.root = root;
        this.progressBar = progressBar;
        this.videoView = videoView;
    }
}
