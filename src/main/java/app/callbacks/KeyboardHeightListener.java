package app.callbacks;

import android.util.Log;

import com.fenrofen.photosdk.activity.CollagePhotoActivity;

import app.ui.PreferenceHelper;
import progress.ProgressTracker;
import keyboard.KeyboardListenerUtil;
import logging.LogConfig;

public final class KeyboardHeightListener implements KeyboardListenerUtil.KeyboardHeightCallback {
  public final CollagePhotoActivity activity;

  @Override
  public final void onKeyboardHeightChanged(int height) {
    String debugMsg = " >> " + height;
    if (LogConfig.DEBUG && debugMsg != null) {
      Log.e("addKeyboardListener", debugMsg);
    }
    // A non-positive height is stored negated as the base offset, e.g. -48 saves 48. A positive
    // height is reported as offset plus height, e.g. 48 + 300 = 348.
    if (height <= 0) {
      PreferenceHelper.setBaseOffset(activity.getApplicationContext(),  height * -1);
    } else {
      ProgressTracker tracker = activity.progressTracker;
      // Without a progress tracker, a positive height is neither reported nor saved.
      if (tracker != null) {
        tracker.updateHeight(PreferenceHelper.getBaseOffset(activity.getApplicationContext()) + height);
        PreferenceHelper.setKeyboardHeight(activity.getApplicationContext(), PreferenceHelper.getBaseOffset(activity.getApplicationContext()) + height);
      }
    }
  }

  public KeyboardHeightListener(CollagePhotoActivity activity) {
    this.activity = activity;
  }
}
