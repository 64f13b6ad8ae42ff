/*
 * Pairs a brush icon with its stamp images. The images are decoded on the first getBitmaps call,
 * and every later call returns the same cached list, in imageResIds order.
 */
package app.brush;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;

import java.util.ArrayList;
import java.util.List;

/** A magic brush: its icon, and the images it stamps along a stroke, in turn. */
public final class MagicBrush {
    public final int resId;
    public final List<Integer> imageResIds;
    public final Context context;
    private List<Bitmap> bitmaps;

    public MagicBrush(int resId, List<Integer> imageResIds, Context context) {
        this.resId = resId;
        this.imageResIds = imageResIds;
        this.context = context;
    }

    /** The stamp images, decoded on first use. */
    public List<Bitmap> getBitmaps() {
        // Decoding happens once, on the calling thread. Later changes to imageResIds are not
        // picked up.
        if (bitmaps == null) {
            bitmaps = new ArrayList<>();
            for (int id : imageResIds) {
                bitmaps.add(BitmapFactory.decodeResource(context.getResources(), id));
            }
        }
        return bitmaps;
    }
}
