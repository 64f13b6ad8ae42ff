/*
 * Deletes every file selected in the album adapter through its FileProvider content URI, ends the
 * selection action mode if one is open, and reloads the album.
 */
package app.callbacks;

import android.content.Context;
import android.net.Uri;
import android.view.View;

import androidx.core.content.FileProvider;

import com.fenrofen.photosdk.activity.MyPhotoAlbumActivity;

import java.io.File;
import java.util.ArrayList;
import remove.backgroundchanger.photoeditor.R;

public final class DeleteSelectedClickListener implements View.OnClickListener {
  public final MyPhotoAlbumActivity activity;

  @Override
  public void onClick(View view) {
    // The adapter's list is treated as File elements; any other element type fails inside the
    // loop.
    final ArrayList<File> selectedPhotos = (ArrayList<File>) (ArrayList) activity.albumAdapter.getSelectedFiles();
    for (File photoFile : selectedPhotos) {
      Context context = activity;

      Uri uri = FileProvider.getUriForFile(context,
              context.getString(R.string.file_provider_authority), photoFile);

      context.getContentResolver().delete(uri, null, null);
    }

    // Clearing the field after finish keeps a later click from finishing the same mode twice.
    if (activity.actionMode != null) {
      activity.actionMode.finish();
      activity.actionMode = null;
    }

    activity.loadPhotos();
  }

  public DeleteSelectedClickListener(MyPhotoAlbumActivity activity) {
    this.activity = activity;
  }
}
