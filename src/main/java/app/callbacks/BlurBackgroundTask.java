/*
 * Blurs a collage background off the main thread: onPreExecute shows the activity's loading state,
 * doInBackground blurs the holder's bitmap, and onPostExecute hides loading and sets the blurred
 * bitmap as the collage view's background.
 */
package app.callbacks;

import android.graphics.Bitmap;
import android.graphics.drawable.BitmapDrawable;
import android.os.AsyncTask;

import com.fenrofen.photosdk.activity.CollagePhotoActivity;

import util.BlurUtil;
import images.Images;

public final class BlurBackgroundTask extends AsyncTask {
  public final CollagePhotoActivity activity;
  public final Images.DrawableHolder drawableHolder;

  @Override
  public final Object doInBackground(Object... params) {
    // The holder's drawable must be a BitmapDrawable, or the cast throws on the background thread
    // before any blur runs.
    return BlurUtil.blur(((BitmapDrawable) drawableHolder.drawable).getBitmap(), 5.0F);
  }

  @Override
  public final void onPostExecute(Object result) {
    activity.showLoading(false);
    activity.collageView.setBackground(new BitmapDrawable(activity.getResources(), (Bitmap) result));
  }

  public BlurBackgroundTask(CollagePhotoActivity activity, Images.DrawableHolder drawableHolder) {
    super();

    this.activity = activity;
    this.drawableHolder = drawableHolder;
  }

  @Override
  public final void onPreExecute() {
    activity.showLoading(true);
  }
}
