/*
 * Groups picture holders in a class that cannot be instantiated; DrawableHolder keeps one Drawable
 * reference fixed at construction.
 */
package images;

import android.graphics.drawable.Drawable;

/** Pictures handed between the collage's parts. */
public final class Images {
    private Images() {
    }

    /** One cell's picture. */
    public static final class DrawableHolder {
        public final Drawable drawable;

        public DrawableHolder(Drawable drawable) {
            this.drawable = drawable;
        }
    }
}
