package app.callbacks;

import android.view.View;

import com.fenrofen.photosdk.activity.EditorPhotoActivity;

import progress.ProgressTracker;

public final class EditorActionClickListener implements View.OnClickListener {
  public final int action;
  public final EditorPhotoActivity activity;

  @Override
  public final void onClick(View view) {
    // Action 0 does nothing. Any other value sets up the progress tracker.
    switch (action) {
      case 0: {
        // does nothing
        break;
      }
      default: {
        // Clears the sticker selection before swapping in the progress tracker and its settings
        // listener.
        activity.stickerView.setHandlingSticker(null);

        activity.progressTracker = ProgressTracker.getInstance(activity);
        activity.progressTracker.listener = new EditorSettingsListener(activity);
        break;
      }
    }
  }

  public EditorActionClickListener(EditorPhotoActivity activity, int action) {
    this.action = action;
    this.activity = activity;
  }
}
