/*
 * Per-photo menu handler in the album: chosen by the clicked view's id, it shares the file through
 * a chooser, asks for confirmation before a delete that ClickActionListener kind 0 carries out, or
 * sets the photo as wallpaper on an IO thread behind a modal progress dialog. Ids outside these
 * three do nothing.
 */
package app.callbacks;

import android.app.ProgressDialog;
import android.content.Context;
import android.content.Intent;
import android.graphics.drawable.ColorDrawable;
import android.net.Uri;
import android.text.TextUtils;
import android.view.View;
import android.widget.TextView;

import androidx.core.content.FileProvider;

import com.fenrofen.photosdk.activity.MyPhotoAlbumActivity;
import remove.backgroundchanger.photoeditor.R;
import com.safedk.android.utils.Logger;

import java.io.File;

import app.ui.DialogUtil;
import io.reactivex.Observable;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.schedulers.Schedulers;

public final class PhotoMenuClickListener implements View.OnClickListener {
  public final MyPhotoAlbumActivity activity;
  public final File photoFile;

  @Override
  public void onClick(View view) {

    switch (view.getId()) {
      // share
      case 2131362077: {
        Context context = activity;
        String filePath = photoFile.getAbsolutePath();

        // The file becomes a content URI under the FileProvider authority, and the read-permission
        // flag lets the receiving app open it without file access.
        Uri fileUri =
                FileProvider.getUriForFile(context, context.getString(R.string.file_provider_authority), new File(filePath));

        Intent sendIntent = new Intent(Intent.ACTION_SEND);
        sendIntent.setType("image/png");
        sendIntent.putExtra(android.content.Intent.EXTRA_STREAM, fileUri);
        sendIntent.addFlags(Intent.FLAG_GRANT_READ_URI_PERMISSION);
        startActivityLogged(context,
                Intent.createChooser(sendIntent, context.getString(R.string.share_photo_via)));

        break;
      }
      // delete
      case 2131362069: {
        DialogUtil.showDialog(activity, activity.getString(R.string.delete_photo_title), activity.getString(R.string.delete_photo_message), new ClickActionListener(this, photoFile, 0));


        break;
      }
      // set as wallpaper
      case 2131362076: {
        activity.hideLoading();
        ProgressDialog dialog = new ProgressDialog(activity);
        dialog.show();
        if (dialog.getWindow() != null) {
          dialog.getWindow().setBackgroundDrawable(new ColorDrawable(0));
        }
        dialog.setContentView(R.layout.dialog_progress);
        TextView titleView = (TextView) dialog.findViewById(R.id.title);
        // With no title text passed, the empty check holds and the title view is hidden.
        if (TextUtils.isEmpty(null)) {
          titleView.setVisibility(View.GONE);
        } else {
          titleView.setVisibility(View.VISIBLE);
          titleView.setText(null);
        }
        dialog.setIndeterminate(true);
        // The dialog cannot be closed by back or outside taps, so it stays until code holding
        // activity.progressDialog closes it.
        dialog.setCancelable(false);
        dialog.setCanceledOnTouchOutside(false);
        activity.progressDialog = dialog;
        // The wallpaper work runs on the IO scheduler and results return on the main thread;
        // success goes to RefreshConsumer, errors to ActivityCallback kind 1, and the disposable
        // is kept in the activity's disposables.
        activity.disposables.add(Observable.create(new MultiTaskCallback(activity, photoFile, 0)).subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread()).subscribe(new RefreshConsumer(activity), new ActivityCallback(activity, 1)));

        break;
      }
    }
  }

  public PhotoMenuClickListener(MyPhotoAlbumActivity activity, File photoFile) {

    this.activity = activity;
    this.photoFile = photoFile;
  }

  /**
   * Logs the call first, then starts the intent; a null intent is logged but not started.
   */
  public static void startActivityLogged(Context context, Intent intent) {
    Logger.d("SafeDK-Special|SafeDK: Call> Landroid/content/Context;->startActivity(Landroid/content/Intent;)V");
    if (intent == null) return;
    context.startActivity(intent);
  }
}
