/*
 * Turns keyboard height reports on the photo editor into stored values, in the same way as the
 * collage screen. Non-positive reports become the base offset. Positive ones, plus that offset, go
 * to the editor's add-text dialog and are saved as the keyboard height.
 */
package app.callbacks;

import android.util.Log;

import com.fenrofen.photosdk.activity.EditorPhotoActivity;

import keyboard.KeyboardListenerUtil;
import logging.LogConfig;
import app.ui.PreferenceHelper;

public final class EditorKeyboardListener implements KeyboardListenerUtil.KeyboardHeightCallback {
      public final EditorPhotoActivity activity;

      public EditorKeyboardListener(EditorPhotoActivity activity) {
           this.activity = activity;
    }

                @Override
                      public final void onKeyboardHeightChanged(int height) {
        // Built on every call, although it is logged only in debug.
        String debugMsg =" >> "+height;

        // Logged only when debug logging is enabled.
        if (LogConfig.DEBUG) {
            Log.e("addKeyboardListener", debugMsg);
        }
               // A non-positive height is stored as a positive offset, for example -120 becomes
               // 120. A positive height is added to the stored offset, and only when
               // addTextDialog exists.
               if(height <= 0){
                PreferenceHelper.setBaseOffset(activity.getApplicationContext(),-1 * height);
            }else{
                if(activity.addTextDialog!= null){
                    // The dialog and the saved keyboard height receive the same sum. For example,
                    // an offset of 120 and a height of 600 give 720 for both.
                    activity.addTextDialog.updateHeight(PreferenceHelper.getBaseOffset(activity.getApplicationContext()) + height);
                    PreferenceHelper.setKeyboardHeight(activity.getApplicationContext(),PreferenceHelper.getBaseOffset(activity.getApplicationContext())+height);
                }

            }
                                      }
                          }
