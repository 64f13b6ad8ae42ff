/*
 * Turns keyboard height reports on the collage screen into stored values. Non-positive reports
 * become the base offset in preferences. Positive reports, plus that offset, go to the open
 * add-text dialog and are also saved as the keyboard height.
 */
package app.callbacks;

import android.util.Log;

import com.fenrofen.photosdk.activity.CollagePhotoActivity;

import app.ui.PreferenceHelper;
import editor.AddTextDialog;
import keyboard.KeyboardListenerUtil;
import logging.LogConfig;

public final class CollageKeyboardListener implements KeyboardListenerUtil.KeyboardHeightCallback {
  public final CollagePhotoActivity activity;

  @Override
  public final void onKeyboardHeightChanged(int height) {
    // The message is built on every call, even when it is not logged.
    String debugMsg = " >> " + height;
    if (LogConfig.DEBUG) {
      Log.e("addKeyboardListener", debugMsg);
    }
    // A non-positive height is stored negated as the base offset, e.g. -48 saves 48. A positive
    // height is reported as offset plus height, e.g. 48 + 300 = 348.
    if (height <= 0) {
      PreferenceHelper.setBaseOffset(activity.getApplicationContext(),  height * -1);
    } else {
      AddTextDialog dialog = activity.addTextDialog;
      // Without an add-text dialog, a positive height is neither reported nor saved.
      if (dialog != null) {
        // The offset is read from preferences. A positive height that arrives before any
        // non-positive one is therefore added to whatever getBaseOffset returns when nothing is
        // stored.
        dialog.updateHeight(PreferenceHelper.getBaseOffset(activity.getApplicationContext()) + height);
        PreferenceHelper.setKeyboardHeight(activity.getApplicationContext(), PreferenceHelper.getBaseOffset(activity.getApplicationContext()) + height);
      }
    }
  }

  public CollageKeyboardListener(CollagePhotoActivity activity) {
    this.activity = activity;
  }
}
