package app.callbacks;

import android.util.Log;

import com.fenrofen.photosdk.activity.EditorPhotoActivity;

import keyboard.KeyboardListenerUtil;
import logging.LogConfig;
import app.ui.PreferenceHelper;

public final class KeyboardHeightListener2 implements KeyboardListenerUtil.KeyboardHeightCallback {
      public final EditorPhotoActivity activity;

      public KeyboardHeightListener2(EditorPhotoActivity activity) {
           this.activity = activity;
    }

                @Override
                      public final void onKeyboardHeightChanged(int height) {
           EditorPhotoActivity activity=this.activity;

        String sb =" >> "+height;

        // Logged only when debug logging is enabled.
        if (LogConfig.DEBUG && sb!= null) {
            Log.e("addKeyboardListener", sb);
        }
               // A non-positive height is stored as a positive offset, for example -120 becomes
               // 120. A positive height is added to the stored offset, and only when
               // progressTracker exists.
               if(height <= 0){
                PreferenceHelper.setBaseOffset(activity.getApplicationContext(),-1 * height);
            }else{
                if(activity.progressTracker!= null){
                    activity.progressTracker.updateHeight(PreferenceHelper.getBaseOffset(activity.getApplicationContext()) + height);
                    PreferenceHelper.setKeyboardHeight(activity.getApplicationContext(),PreferenceHelper.getBaseOffset(activity.getApplicationContext())+height);
                }

            }
                                      }
                          }
