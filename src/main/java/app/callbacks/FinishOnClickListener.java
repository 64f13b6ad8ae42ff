/*
 * Dialog button handler that discards the editor's tool state and closes the editor, whichever
 * button was pressed.
 */
package app.callbacks;

import android.content.DialogInterface;

import com.fenrofen.photosdk.activity.EditorPhotoActivity;

public final class FinishOnClickListener implements DialogInterface.OnClickListener {
  public final EditorPhotoActivity activity;

  @Override
  public final void onClick(DialogInterface dialogInterface, int button) {
    activity.toolState = null;
    activity.finish();
  }

  public FinishOnClickListener(EditorPhotoActivity activity) {
    this.activity = activity;
  }
}
