/*
 * Keeps a layer's visibility in step with its visibility animation. A layer is visible only at
 * exactly 1.0, so a value of 0.5 hides it.
 */
package app.progress;

import animation.BaseKeyframeAnimation;

public final class ProgressListener implements BaseKeyframeAnimation.AnimationListener {

    public final BaseLayer target;

    public ProgressListener(BaseLayer baseLayer) {
        this.target = baseLayer;
    }

    @Override
    public final void onValueChanged() {
        BaseLayer baseLayer = this.target;
        baseLayer.setVisible(baseLayer.visibilityAnimation.getValue() == 1.0f);
    }
}
