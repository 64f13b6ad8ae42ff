/*
 * Handles an error from an album task by hiding the activity's loading indicator and showing a
 * short album_task_failed toast. The error itself is neither logged nor shown, and kind does not
 * change what happens.
 */
package app.callbacks;

import android.widget.Toast;

import com.fenrofen.photosdk.activity.MyPhotoAlbumActivity;

import io.reactivex.functions.Consumer;
import remove.backgroundchanger.photoeditor.R;

/** A failed album task: the progress closes and the user is told. */
public final class ActivityCallback implements Consumer<Throwable> {
    public final MyPhotoAlbumActivity activity;
    public final int kind;

    public ActivityCallback(MyPhotoAlbumActivity activity, int kind) {
        this.activity = activity;
        this.kind = kind;
    }

    @Override
    public void accept(Throwable error) {
        activity.hideLoading();
        Toast.makeText(activity, R.string.album_task_failed, Toast.LENGTH_SHORT).show();
    }
}
