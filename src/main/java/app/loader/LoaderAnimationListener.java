/*
 * Animation listener that, whenever an animation ends, advances the loader's k field and calls
 * AllianceLoader.a on the loader; start and repeat events are ignored.
 */
package app.loader;

import android.view.animation.Animation;

import com.agrawalsuneet.dotsloader.loaders.AllianceLoader;

public final class LoaderAnimationListener implements Animation.AnimationListener {
    public final AllianceLoader loader;

    @Override
    public final void onAnimationRepeat(Animation animation) {
    }

    @Override
    public final void onAnimationStart(Animation animation) {
    }

    public LoaderAnimationListener(AllianceLoader allianceLoader) {
        this.loader = allianceLoader;
    }

    @Override
    public final void onAnimationEnd(Animation animation) {
        // k cycles through 0, 1 and 2: from 2 it rises to 3 and is reset to 0 before the call.
        this.loader.k++;
        if (this.loader.k > 2) {
            this.loader.k = 0;
        }
        AllianceLoader.a(this.loader);
    }
}
