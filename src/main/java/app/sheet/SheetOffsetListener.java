/*
 * Forwards each animation frame's value to the behavior's h object through q, skipping frames
 * while h is null.
 */
package app.sheet;

import android.animation.ValueAnimator;

import androidx.annotation.NonNull;

import com.google.android.material.bottomsheet.BottomSheetBehavior;

import t4.g_2;

public final class SheetOffsetListener implements ValueAnimator.AnimatorUpdateListener {
    public final BottomSheetBehavior behavior;

    public SheetOffsetListener(BottomSheetBehavior behavior) {
        this.behavior = behavior;
    }

    @Override
    public final void onAnimationUpdate(@NonNull ValueAnimator animator) {
        // The animator must produce Float values, or this cast throws.
        float animatedValue = (Float) animator.getAnimatedValue();
        g_2 target = behavior.h;
        if (target != null) {
            target.q(animatedValue);
        }
    }
}
