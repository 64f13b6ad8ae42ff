/*
 * Holds a SplashView and a sticker so that run() can later ask the view to place that sticker,
 * always with the fixed mode 1.
 */
package app.splash;

import com.fenrofen.photosdk.features.splash.SplashView;

import sticker.core.Sticker;

public final class SplashDrawRunnable implements Runnable {
    public final SplashView view;
    public final Sticker sticker;
    public final int mode;

    public SplashDrawRunnable(SplashView splashView, Sticker sticker) {
        this.view = splashView;
        this.sticker = sticker;
        mode = 1;
    }

    @Override
    public final void run() {
        view.placeSticker(sticker, mode);
    }
}
