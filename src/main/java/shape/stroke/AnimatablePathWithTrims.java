/*
 * Keeps one list that serves both as the keyframes of a point or path animation and as the trim
 * paths to cut a path with. createAnimation, getKeyframes and isStatic read its entries as
 * keyframes, while addTrimPath and applyTrimPaths treat them as trim paths, so each caller must
 * keep to the kind of entry the list was built with.
 */
package shape.stroke;

import android.graphics.Path;
import android.graphics.PointF;

import com.airbnb.lottie.animation.content.TrimPathContent;
import com.airbnb.lottie.animation.keyframe.BaseKeyframeAnimation;
import com.airbnb.lottie.animation.keyframe.PathKeyframeAnimation;
import com.airbnb.lottie.animation.keyframe.PointKeyframeAnimation;
import com.airbnb.lottie.model.animatable.AnimatableValue;
import com.airbnb.lottie.utils.Utils;
import com.airbnb.lottie.value.Keyframe;

import java.util.ArrayList;
import java.util.List;

/** A point or path animation of keyframes, and the trim paths applied to a path. */
public final class AnimatablePathWithTrims implements AnimatableValue<PointF, PointF> {
    /**
     * Shared as it is: getKeyframes returns this same list, and the list-taking constructor stores
     * the caller's list without copying, so changes made through addTrimPath show in the caller's
     * list too.
     */
    public final List contents;

    public AnimatablePathWithTrims() {
        contents = new ArrayList<>();
    }

    @Override
    public final BaseKeyframeAnimation<PointF, PointF> createAnimation() {
        // The first keyframe's isStatic() chooses between a point and a path animation, so the list
        // must not be empty.
        if (((Keyframe) contents.get(0)).isStatic()) {
            return new PointKeyframeAnimation(contents);
        }
        return new PathKeyframeAnimation(contents);
    }

    // Applies every enabled trim path, last added first.
    public final void applyTrimPaths(Path path) {
        int index = contents.size();
        // The pre-decrement visits indexes size - 1 down to 0, for example 2, 1, 0 for three
        // entries, and leaves at once on an empty list.
        while (--index >= 0) {
            TrimPathContent trimPath = (TrimPathContent) contents.get(index);
            // Null and hidden trim paths are skipped. Start and end are percents, and the offset is
            // degrees.
            if (trimPath != null && !trimPath.isHidden()) {
                // Example: start 25, end 75 and offset 90 are passed as 0.25, 0.75 and 0.25.
                Utils.applyTrimPathIfNeeded(path, trimPath.getStart().getValue() / 100.0F,
                        trimPath.getEnd().getValue() / 100.0F, trimPath.getOffset().getValue() / 360.0F);
            }
        }
    }

    public AnimatablePathWithTrims(List contents) {
        this.contents = contents;
    }

    @Override
    public final List getKeyframes() {
        return contents;
    }

    @Override
    public final boolean isStatic() {
        // True only for a single keyframe that is static. An empty list gives false.
        return contents.size() == 1 && ((Keyframe) contents.get(0)).isStatic();
    }

    public final void addTrimPath(TrimPathContent trimPath) {
        contents.add(trimPath);
    }
}
