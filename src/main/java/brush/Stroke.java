/*
 * Pairs a path with its paint exactly as given; the constructor copies neither, so changes to
 * either object show through.
 */
package brush;

import android.graphics.Paint;
import android.graphics.Path;

/** One finger stroke: its path and the paint it was drawn with. */
public final class Stroke {
    public final Path path;
    public final Paint paint;

    public Stroke(Path path, Paint paint) {
        this.path = path;
        this.paint = paint;
    }
}
