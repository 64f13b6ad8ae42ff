package app.callbacks;

import android.view.View;

import com.fenrofen.photosdk.activity.EditorPhotoActivity;

import editor.AddTextDialog;

public final class EditorActionClickListener implements View.OnClickListener {
  public final int action;
  public final EditorPhotoActivity activity;

  @Override
  public final void onClick(View view) {
    // Action 0 does nothing. Any other value opens the add-text dialog.
    switch (action) {
      case 0: {
        // does nothing
        break;
      }
      default: {
        // Clears the sticker selection before opening the add-text dialog with its listener.
        activity.stickerView.setHandlingSticker(null);

        activity.addTextDialog = AddTextDialog.getInstance(activity);
        activity.addTextDialog.listener = new EditorTextListener(activity);
        break;
      }
    }
  }

  public EditorActionClickListener(EditorPhotoActivity activity, int action) {
    this.action = action;
    this.activity = activity;
  }
}
