/*
 * Picasso target that adds a downscaled bitmap to a list shared with its sibling targets; the load
 * that fills the list to expectedCount places every bitmap in the collage view, and each target
 * then removes itself from the activity's list.
 */
package app.callbacks;

import android.graphics.Bitmap;
import android.graphics.drawable.Drawable;

import com.fenrofen.photosdk.activity.CollagePhotoActivity;
import com.squareup.picasso.Picasso;
import com.squareup.picasso.Target;

import java.util.ArrayList;

public final class CollageBitmapTarget implements Target {
  public final CollagePhotoActivity activity;
  public final ArrayList bitmaps;
  public final int expectedCount;

  @Override
  public final void onBitmapFailed(Exception e, Drawable placeHolderDrawable) {}

  @Override
  public final void onBitmapLoaded(Bitmap bitmap, Picasso.LoadedFrom from) {
    float width = (float) bitmap.getWidth();
    float height = (float) bitmap.getHeight();
    // The longer side is capped at the collage's image size.
    float r = Math.max(width / activity.imageSize, height / activity.imageSize);

    // Example: imageSize 1000 and a 3000x2000 bitmap give r = 3, so it becomes 1000x666; a ratio
    // of 1 or less keeps the bitmap as loaded.
    if (r > 1.0F) {
      bitmap = Bitmap.createScaledBitmap(bitmap, (int) (width / r), (int) (height / r), false);
    }

    bitmaps.add(bitmap);

    // A failed load adds nothing to the list, so the count is never reached and no photos are
    // placed.
    if (bitmaps.size() == expectedCount) {
      if (activity.imagePaths.size() < activity.puzzleLayout.getAreaCount()) {
        int count = 0;

        // Fewer images than areas: reuse the loaded bitmaps in turn.
        while (count < activity.puzzleLayout.getAreaCount()) {
          // With 2 bitmaps and 4 areas, counts 0 to 3 pick bitmaps 0, 1, 0, 1.
          activity.collageView.addPhoto((Bitmap) bitmaps.get(count % bitmaps.size()));

          count++;
        }
      } else
        activity.collageView.setPhotos(bitmaps);
    }
    activity.targets.remove(this);
  }

  @Override
  public final void onPrepareLoad(Drawable placeHolderDrawable) {}

  public CollageBitmapTarget(CollagePhotoActivity activity, ArrayList bitmaps, int i) {
    this.activity = activity;
    this.bitmaps = bitmaps;
    expectedCount = i;
  }
}
