package app.callbacks;

import android.util.Log;

import com.fenrofen.photosdk.activity.EditorPhotoActivity;

import keyboard.KeyboardListenerUtil;
import logging.DebugLog;
import app.ui.PreferenceHelper;

public final class KeyboardHeightListener2 implements KeyboardListenerUtil.KeyboardHeightCallback {
      public final EditorPhotoActivity activity;

      public KeyboardHeightListener2(EditorPhotoActivity activity) {
           this.activity = activity;
    }

                @Override
                      public final void onHeightChanged(int height) {
           EditorPhotoActivity activity=this.activity;

        String sb =" >> "+height;

        // Logged only when debug logging is enabled.
        if (DebugLog.enabled && sb!= null) {
            Log.e("addKeyboardListener", sb);
        }
               // A non-positive height is stored as a positive offset, for example -120 becomes
               // 120. A positive height is added to the stored keyboard height, and only when
               // progressTracker exists.
               if(height <= 0){
                PreferenceHelper.setKeyboardOffset(activity.getApplicationContext(),-1 * height);
            }else{
                if(activity.progressTracker!= null){
                    activity.progressTracker.updateHeight(PreferenceHelper.getKeyboardHeight(activity.getApplicationContext()) + height);
                    // The stored height is read again here before the store. Both calls see the
                    // same old value, so the tracker and the preference get the same sum.
                    PreferenceHelper.setKeyboardHeight(activity.getApplicationContext(),PreferenceHelper.getKeyboardHeight(activity.getApplicationContext())+height);
                }

            }
                                      }
                          }
