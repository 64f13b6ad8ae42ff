/*
 * Closes the editor with a result once an ad is closed, passing the preview photo Uri back under
 * the key PREVIEW_PHOTO_PATH; the ready and opened events do nothing.
 */
package app.callbacks;

import android.app.Activity;
import android.content.Intent;
import android.net.Uri;

import com.fenrofen.photosdk.activity.EditorPhotoActivity;

import ads.AdCallback;

public final class AdsCloseCallback implements AdCallback {
    public final EditorPhotoActivity activity;
        public final Uri previewUri;

        public AdsCloseCallback(EditorPhotoActivity activity,Uri previewUri) {
           this.activity = activity;this.previewUri=previewUri;
            }

              @Override
            public final void onAdReady() {

            }

            @Override
            public final void onAdOpened() {

            }

             @Override
                public  final  void onAdsClose() {
            Intent intent = new Intent();
            intent.putExtra("PREVIEW_PHOTO_PATH", previewUri);
            // The result has to be set before finish so that it reaches the activity that started
            // the editor.
            activity.setResult(Activity.RESULT_OK, intent);
            activity.finish();
           }
}
