/*
 * Writes bitmaps out as PNG in two ways: through MediaStore as a new image entry, or by drawing a
 * view into a bitmap and writing it as a file in the photo album folder. Both return a Uri for the
 * saved picture and throw IOException when writing fails.
 */
package app.ui;

import android.content.ContentResolver;
import android.content.ContentValues;
import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.net.Uri;
import android.os.Build;
import android.os.Environment;
import android.provider.MediaStore;
import android.view.View;

import com.fenrofen.photosdk.activity.MyPhotoAlbumActivity;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.OutputStream;

/** Saves the app's pictures as PNG files in its own MediaStore folder, and the photo SDK's in its album. */
public final class BitmapUtil {
    /** The folder under Pictures that holds what the app saved. */
    public static final String FOLDER = "BackgroundChanger";

    private BitmapUtil() {
    }

    public static Uri saveBitmap(Context context, Bitmap bitmap) throws IOException {
        ContentResolver resolver = context.getContentResolver();
        ContentValues values = new ContentValues();
        long now = System.currentTimeMillis();
        // The name comes from the time in milliseconds; DATE_ADDED is in seconds, hence now /
        // 1000.
        values.put(MediaStore.Images.Media.DISPLAY_NAME, "background_" + now + ".png");
        values.put(MediaStore.Images.Media.MIME_TYPE, "image/png");
        values.put(MediaStore.Images.Media.DATE_ADDED, now / 1000);
        // RELATIVE_PATH exists only from Android Q on; on earlier versions no folder is set and
        // MediaStore picks the location.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.Q) {
            values.put(MediaStore.Images.Media.RELATIVE_PATH, Environment.DIRECTORY_PICTURES + "/" + FOLDER);
        }
        Uri uri = resolver.insert(MediaStore.Images.Media.EXTERNAL_CONTENT_URI, values);
        if (uri == null) {
            throw new IOException("MediaStore refused the picture");
        }
        // The catch also covers a failure while closing the stream.
        try (OutputStream out = resolver.openOutputStream(uri)) {
            if (out == null || !bitmap.compress(Bitmap.CompressFormat.PNG, 100, out)) {
                throw new IOException("The picture could not be written");
            }
        } catch (IOException e) {
            // The half-written entry is deleted so that no empty image is left behind, and then
            // the error is passed on.
            resolver.delete(uri, null, null);
            throw e;
        }
        return uri;
    }

    /** Saves what the view shows, at its size, into the photo SDK's album; null while it has no size. */
    public static Uri saveView(Context context, View view) throws IOException {
        if (view.getWidth() == 0 || view.getHeight() == 0) {
            return null;
        }
        // The bitmap takes 4 bytes a pixel: a 1080 x 1920 view needs 1080 * 1920 * 4 = 8,294,400
        // bytes.
        Bitmap bitmap = Bitmap.createBitmap(view.getWidth(), view.getHeight(), Bitmap.Config.ARGB_8888);
        view.draw(new Canvas(bitmap));
        File file = new File(MyPhotoAlbumActivity.albumFolder(context), "photo_" + System.currentTimeMillis() + ".png");
        // If the folder cannot be made, opening the stream throws FileNotFoundException, which is
        // an IOException.
        file.getParentFile().mkdirs();
        try (OutputStream out = new FileOutputStream(file)) {
            if (!bitmap.compress(Bitmap.CompressFormat.PNG, 100, out)) {
                throw new IOException("The picture could not be written");
            }
        }
        return Uri.fromFile(file);
    }
}
