/*
 * Robolectric tests of the photo picker against a MediaStoreProvider registered under the "media"
 * authority and filled through insert. The first checks that the albums are all photos followed by
 * one per folder, that choosing a folder shows only its photos, and that tapping a photo starts
 * the editor with its path. The second registers a camera app, taps the camera cell, grants the
 * camera permission, answers the capture, and checks that the editor opens on the file the camera
 * was told to write. Grids are measured and laid out by hand so that their rows exist.
 */
package com.fenrofen.photosdk.photopicker;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Activity;
import android.content.ComponentName;
import android.content.ContentValues;
import android.content.Intent;
import android.content.IntentFilter;
import android.content.pm.PackageManager;
import android.net.Uri;
import android.os.Looper;
import android.provider.MediaStore;

import com.fenrofen.photosdk.activity.EditorPhotoActivity;

import java.util.Arrays;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import app.util.PermissionsKt;
import model.Album;
import picker.PhotoGridAdapter;
import remove.backgroundchanger.photoeditor.ui.main.MainScreenTest;
import testing.MediaStoreProvider;

/** The multi-photo picker: all photos, then one entry per folder; a photo, or one taken with the camera cell, opens the editor. */
@RunWith(RobolectricTestRunner.class)
public class PhotoPickerTest {
    /**
     * Only the relative path and the display name are given; the provider fills in the rest. The
     * album is named after the path's last folder, so "DCIM/Camera" gives "Camera".
     */
    public static void insert(String folder, String name) {
        ContentValues values = new ContentValues();
        values.put(MediaStore.Images.Media.RELATIVE_PATH, folder);
        values.put(MediaStore.Images.Media.DISPLAY_NAME, name);
        RuntimeEnvironment.getApplication().getContentResolver().insert(MediaStore.Images.Media.EXTERNAL_CONTENT_URI, values);
    }

    @Test
    public void foldersSplitThePhotosAndAPhotoOpensTheEditor() throws Exception {
        // Registered before the picker starts, so the picker's queries reach this provider.
        Robolectric.setupContentProvider(MediaStoreProvider.class, "media");
        insert("DCIM/Camera", "a.png");
        insert("DCIM/Camera", "b.png");
        insert("Pictures/Screenshots", "c.png");
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(PermissionsKt.requiredPermissions());

        PhotoPickerActivity picker = Robolectric.buildActivity(PhotoPickerActivity.class).setup().get();
        // Albums load off the main thread, hence the wait. Three albums means all photos, Camera
        // and Screenshots.
        MainScreenTest.await(() -> picker.pickerFragment.albums.size() == 3);
        // The first album holds all three photos.
        assertEquals(3, picker.pickerFragment.albums.get(0).images.size());
        Album camera = picker.pickerFragment.albums.get(1);
        assertEquals("Camera", camera.name);
        assertEquals(2, camera.images.size());

        // the drop-down's second entry shows that folder alone, without the camera cell
        picker.pickerFragment.folders.setSelection(2);
        shadowOf(Looper.getMainLooper()).idle();
        PhotoGridAdapter grid = picker.pickerFragment.gridAdapter;
        assertEquals(1, grid.getItemCount());

        // Without a size, the RecyclerView binds no rows and findViewHolderForAdapterPosition
        // returns null.
        picker.pickerFragment.grid.measure(0, 0);
        picker.pickerFragment.grid.layout(0, 0, 320, 400);
        ((PhotoGridAdapter.PhotoViewHolder) picker.pickerFragment.grid.findViewHolderForAdapterPosition(0)).photo.performClick();
        Intent editor = shadowOf(picker).getNextStartedActivity();
        assertEquals(EditorPhotoActivity.class.getName(), editor.getComponent().getClassName());
        // The editor gets the tapped photo's path as a String extra.
        assertEquals(picker.pickerFragment.albums.get(2).images.get(0).path, editor.getStringExtra("SELECTED_PHOTOS"));
    }

    @Test
    public void theCameraCellAsksForTheCameraThenItsPhotoOpensInTheEditor() throws Exception {
        Robolectric.setupContentProvider(MediaStoreProvider.class, "media");
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(PermissionsKt.requiredPermissions());
        // a camera app on the device
        ComponentName camera = new ComponentName("camera.app", "camera.app.Capture");
        shadowOf(RuntimeEnvironment.getApplication().getPackageManager()).addActivityIfNotPresent(camera);
        IntentFilter capturing = new IntentFilter(MediaStore.ACTION_IMAGE_CAPTURE);
        // Implicit intents started by an activity only match filters with CATEGORY_DEFAULT, so
        // without it no camera app would be found.
        capturing.addCategory(Intent.CATEGORY_DEFAULT);
        shadowOf(RuntimeEnvironment.getApplication().getPackageManager()).addIntentFilterForActivity(camera, capturing);

        PhotoPickerActivity picker = Robolectric.buildActivity(PhotoPickerActivity.class).setup().get();
        // With no photos inserted there is only the all-photos album, and its position 0 is the
        // camera cell.
        MainScreenTest.await(() -> picker.pickerFragment.albums.size() == 1);
        picker.pickerFragment.grid.measure(0, 0);
        picker.pickerFragment.grid.layout(0, 0, 320, 400);
        ((PhotoGridAdapter.PhotoViewHolder) picker.pickerFragment.grid.findViewHolderForAdapterPosition(0)).photo.performClick();
        // The first tap must ask for the camera permission before any capture starts.
        assertTrue(Arrays.asList(shadowOf(picker).getLastRequestedPermission().requestedPermissions).contains(Manifest.permission.CAMERA));

        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.CAMERA);
        // Robolectric answers no permission request, so the grant is delivered to the picker by
        // hand.
        picker.onRequestPermissionsResult(1910, new String[]{Manifest.permission.CAMERA}, new int[]{PackageManager.PERMISSION_GRANTED});
        Intent capture = shadowOf(picker).getNextStartedActivityForResult().intent;
        // past the permission requests, the capture
        while (PackageManager.ACTION_REQUEST_PERMISSIONS.equals(capture.getAction())) capture = shadowOf(picker).getNextStartedActivityForResult().intent;
        assertEquals(MediaStore.ACTION_IMAGE_CAPTURE, capture.getAction());
        // The Uri where the camera app is told to write the photo.
        Uri output = capture.getParcelableExtra(MediaStore.EXTRA_OUTPUT);

        // The result carries no data, so the picker has to use the output Uri it chose itself.
        shadowOf(picker).receiveResult(capture, Activity.RESULT_OK, null);
        Intent editor = shadowOf(picker).getNextStartedActivity();
        assertEquals(EditorPhotoActivity.class.getName(), editor.getComponent().getClassName());
        // The editor opens on the file named by the output Uri's last segment.
        assertTrue(editor.getStringExtra("SELECTED_PHOTOS").endsWith("/" + output.getLastPathSegment()));
    }
}
