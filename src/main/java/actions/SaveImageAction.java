/*
 * Reads the image at the activity's imageUri through its content resolver, decodes it to a bitmap
 * and hands that to BitmapUtil.saveBitmap. Any Exception on the way is logged and the save is
 * dropped.
 */
package actions;

import android.graphics.BitmapFactory;
import android.util.Log;

import java.io.InputStream;

import app.ui.BitmapUtil;
import remove.backgroundchanger.photoeditor.ui.after_save_image.FullImageActivity;

/** Saves another copy of the shown image to the gallery. */
public final class SaveImageAction implements Runnable {
    public final FullImageActivity activity;

    public SaveImageAction(FullImageActivity activity) {
        this.activity = activity;
    }

    @Override
    public void run() {
        // The try-with-resources block closes the stream whether decoding and saving succeed or
        // throw.
        try (InputStream in = activity.getContentResolver().openInputStream(activity.imageUri)) {
            BitmapUtil.saveBitmap(activity, BitmapFactory.decodeStream(in));
        } catch (Exception e) {
            Log.e("SaveImageAction", "save failed", e);
        }
    }
}
