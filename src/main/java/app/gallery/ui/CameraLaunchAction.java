/*
 * Starts the device camera to capture a photo into a file, after making sure the camera permission
 * is held. invoke checks the CAMERA runtime permission, then asks the host activity, through its
 * CameraHost methods, for an output file and a request code. It exposes that file as a
 * FileProvider URI and launches the capture intent through startActivityForResultLogged. When the
 * permission is missing it requests it and returns without launching. newImageFile is a separate
 * helper that creates a uniquely named JPEG file for such a capture.
 */
package app.gallery.ui;

import android.Manifest;
import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.os.Build;
import android.os.Environment;
import android.provider.MediaStore;

import androidx.activity.ComponentActivity;
import androidx.core.app.ActivityCompat;
import androidx.core.content.ContextCompat;
import androidx.core.content.FileProvider;

import com.safedk.android.utils.Logger;

import java.io.File;
import java.io.IOException;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Lambda;

public final class CameraLaunchAction<A extends ComponentActivity & CameraHost> extends Lambda implements Function1 {
    public final A activity;

    public CameraLaunchAction(A activity) {
        super(1);
        this.activity = activity;
    }

    @Override
    public final Object invoke(Object o) {
        A activity = this.activity;
        boolean granted = true;
        // Below Android 6.0 permissions are granted at install time, so granted stays true and no
        // check runs.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
            String[] permissions = {Manifest.permission.CAMERA};
            for (String permission : permissions) {
                if (ContextCompat.checkSelfPermission(activity, permission) != PackageManager.PERMISSION_GRANTED) {
                    granted = false;
                    break;
                }
            }
        }
        if (granted) {
            Intent intent = new Intent(MediaStore.ACTION_IMAGE_CAPTURE);
            // resolveActivity gives null when no installed app handles image capture; then nothing
            // happens and no error is shown.
            if (intent.resolveActivity(activity.getPackageManager()) != null) {
                File file = null;
                try {
                    file = activity.createImageFile();
                } catch (IOException e) {
                    // Without a target file the camera is not started.
                    e.printStackTrace();
                }
                // A null file means createImageFile threw, so the intent is dropped and the camera
                // is not launched.
                if (file != null) {
                    // The camera app is given a content URI to write into rather than a raw file
                    // path.
                    intent.putExtra(MediaStore.EXTRA_OUTPUT, FileProvider.getUriForFile(
                            activity,
                            "com.picker.gallery.fileprovider", file));
                    startActivityForResultLogged(activity, intent, activity.cameraRequestCode());
                }
            }
        } else {
            // Asks for the CAMERA permission with a fixed request code; the camera is not launched
            // on this call.
            ActivityCompat.requestPermissions(activity, new String[]{Manifest.permission.CAMERA}, 1910);
        }
        return Unit.INSTANCE;
    }

    /** A new file in the app's pictures folder for the camera to write a photo into. */
    public static File newImageFile(Context context) throws IOException {
        File directory = context.getExternalFilesDir(Environment.DIRECTORY_PICTURES);
        // getExternalFilesDir returns null when shared storage is unavailable, and the photo then
        // goes to a Pictures folder in internal storage.
        if (directory == null) {
            directory = new File(context.getFilesDir(), "Pictures");
        }
        // A folder that is missing and cannot be created is reported as IOException instead of
        // failing later in createTempFile.
        if (!directory.exists() && !directory.mkdirs()) {
            throw new IOException("no folder for the photo");
        }
        // createTempFile puts random digits between the prefix and the suffix, giving names like
        // IMG_<millis>_<digits>.jpg, so two calls in the same millisecond still get distinct
        // files.
        return File.createTempFile("IMG_" + System.currentTimeMillis() + "_", ".jpg", directory);
    }

    public static void startActivityForResultLogged(ComponentActivity activity, Intent intent, int requestCode) {
        Logger.d("SafeDK-Special|SafeDK: Call> Landroidx/activity/ComponentActivity;->startActivityForResult(Landroid/content/Intent;I)V");
        // The call is logged before the null check, so a null intent is logged but never started.
        if (intent == null) {
            return;
        }
        activity.startActivityForResult(intent, requestCode);
    }
}
