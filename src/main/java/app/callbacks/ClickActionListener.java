/*
 * One click listener whose behaviour is picked by kind: 0 deletes an album photo through its
 * content URI and reloads the album, 1 hands the click to a static helper on the image ad view,
 * and any other value logs a no-rate event and closes a dialog. target and data are cast per kind,
 * so the caller must pass the types that kind expects.
 */
package app.callbacks;

import android.content.Context;
import android.net.Uri;
import android.view.View;

import androidx.appcompat.app.AlertDialog;
import androidx.core.content.FileProvider;

import com.fenrofen.photosdk.activity.MyPhotoAlbumActivity;
import com.smaato.sdk.image.ui.StaticImageAdContentView;

import java.io.File;

import remove.backgroundchanger.photoeditor.ui.after_save_image.AfterSaveImageActivity;
import remove.backgroundchanger.photoeditor.R;

public final class ClickActionListener implements View.OnClickListener {
  public final int kind;
  public final Object target;
  public final Object data;

  @Override
  public final void onClick(View v) {
    switch (kind) {
      case 0: {
        PhotoMenuClickListener listener = (PhotoMenuClickListener) target;
        File file = (File) data;
        Context context = listener.activity;
        // The URI is built with the app's FileProvider authority, so the file must lie under a
        // path that provider exposes or getUriForFile throws.
        Uri uri = FileProvider.getUriForFile(context, context.getString(R.string.file_provider_authority), file);
        context.getContentResolver().delete(uri, null, null);
        MyPhotoAlbumActivity activity = listener.activity;
        activity.loadPhotos();
        break;
      }
      case 1: {
        StaticImageAdContentView.b((StaticImageAdContentView) target, (View.OnClickListener) data, v);
        break;
      }
      default: {
        AfterSaveImageActivity activity = (AfterSaveImageActivity) target;
        AlertDialog dialog = (AlertDialog) data;
        activity.logEvent("scr_after_save_click_no_rate_app");
        dialog.dismiss();
        break;
      }
    }
  }

  public ClickActionListener(Object target, Object data, int kind) {
    this.kind = kind;
    this.target = target;
    this.data = data;
  }
}
