/*
 * One-shot global-layout listener that calls AllianceLoader.a on loader after a layout pass, then
 * removes itself from secondLoader's view tree observer.
 */
package app.loader;

import android.view.ViewTreeObserver;

import com.agrawalsuneet.dotsloader.loaders.AllianceLoader;

public final class LoaderLayoutListener implements ViewTreeObserver.OnGlobalLayoutListener {
    public final AllianceLoader loader;
    public final AllianceLoader secondLoader;

    @Override
    public final void onGlobalLayout() {
        AllianceLoader.a(this.loader);
        // Removing itself stops later layout passes from calling a again, provided the listener
        // was added to this same observer.
        this.secondLoader.getViewTreeObserver().removeOnGlobalLayoutListener(this);
    }

    public LoaderLayoutListener(AllianceLoader allianceLoader, AllianceLoader secondLoader) {
        this.loader = allianceLoader;
        this.secondLoader = secondLoader;
    }
}
