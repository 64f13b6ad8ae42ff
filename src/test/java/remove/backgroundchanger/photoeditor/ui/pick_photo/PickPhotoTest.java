/*
 * Covers PickPhotoActivity against the test MediaStoreProvider, with requiredPermissions granted
 * before each activity is built. The first test opens it with TYPE_DIALOG_PET and dismisses the
 * guide. It then picks the one inserted image, expects ChangeBackgroundActivity with the file path
 * the provider assigned, and taps the leading camera cell. The second test inserts three images in
 * two folders and narrows the grid through the album list. In both tests the grid count is one
 * more than the photos shown, because position 0 is the camera cell.
 */
package remove.backgroundchanger.photoeditor.ui.pick_photo;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.content.ContentValues;
import android.content.Intent;
import android.database.Cursor;
import android.net.Uri;
import android.os.Looper;
import android.provider.MediaStore;
import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import java.util.Arrays;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import app.gallery.adapter.AlbumAdapter;
import app.gallery.adapter.ImageGridAdapter;
import app.util.PermissionsKt;
import remove.backgroundchanger.photoeditor.R;
import remove.backgroundchanger.photoeditor.ui.change_background.ChangeBackgroundActivity;
import remove.backgroundchanger.photoeditor.ui.main.MainScreenTest;
import testing.MediaStoreProvider;

/** The pet guide shows once; the gallery lists the photos by album; a pick opens the editor; the camera asks for its permission. */
@RunWith(RobolectricTestRunner.class)
public class PickPhotoTest {
    @Test
    public void theGuideShowsAndAPickedPhotoOpensTheEditor() throws Exception {
        Robolectric.setupContentProvider(MediaStoreProvider.class, "media");
        ContentValues values = new ContentValues();
        values.put(MediaStore.Images.Media.DISPLAY_NAME, "cat.png");
        // Only DISPLAY_NAME is given. The provider fills in the _data path, which is read back
        // below and later compared with the editor's extra.
        Uri photo = RuntimeEnvironment.getApplication().getContentResolver().insert(MediaStore.Images.Media.EXTERNAL_CONTENT_URI, values);
        String path;
        try (Cursor cursor = RuntimeEnvironment.getApplication().getContentResolver().query(photo, new String[]{"_data"}, null, null, null)) {
            // moveToFirst is needed before getString; the single row for the inserted Uri holds
            // the path in column 0.
            cursor.moveToFirst();
            path = cursor.getString(0);
        }
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(PermissionsKt.requiredPermissions());

        // TYPE_DIALOG_PET selects the pet guide, which is already showing when setup returns.
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), PickPhotoActivity.class).putExtra("TYPE_DIALOG", "TYPE_DIALOG_PET");
        PickPhotoActivity picker = Robolectric.buildActivity(PickPhotoActivity.class, intent).setup().get();
        assertTrue(picker.getDialog().isShowing());
        picker.getDialog().findViewById(R.id.btnGotIt).performClick();
        assertFalse(picker.getDialog().isShowing());

        RecyclerView grid = picker.findViewById(R.id.mPicker_recyclerView);
        // The camera cell comes first, then the photos.
        MainScreenTest.await(() -> grid.getAdapter() != null && grid.getAdapter().getItemCount() == 2);
        // Idle so view holders for both positions are bound before they are clicked.
        shadowOf(Looper.getMainLooper()).idle();
        ((ImageGridAdapter.ImageHolder) grid.findViewHolderForAdapterPosition(1)).image.performClick();
        // The editor launch does not happen within the click, so it is awaited. peek leaves the
        // intent queued for the next line.
        MainScreenTest.await(() -> shadowOf(picker).peekNextStartedActivity() != null);
        Intent editor = shadowOf(picker).getNextStartedActivity();
        assertEquals(ChangeBackgroundActivity.class.getName(), editor.getComponent().getClassName());
        // The editor receives the file path, not the content Uri.
        assertEquals(path, editor.getStringExtra("PATH_PHOTO_RESULT"));

        // the camera cell asks for the camera first
        ((ImageGridAdapter.ImageHolder) grid.findViewHolderForAdapterPosition(0)).image.performClick();
        // The camera tap is judged by the last permission request, which must include CAMERA.
        assertTrue(Arrays.asList(shadowOf(picker).getLastRequestedPermission().requestedPermissions).contains(Manifest.permission.CAMERA));
    }

    @Test
    public void theAlbumListSwitchesTheGridToOneFolder() throws Exception {
        Robolectric.setupContentProvider(MediaStoreProvider.class, "media");
        for (String[] photo : new String[][]{{"DCIM/Camera", "a.png"}, {"DCIM/Camera", "b.png"}, {"Pictures/Screenshots", "c.png"}}) {
            ContentValues values = new ContentValues();
            // Two images share DCIM/Camera and one sits alone in Pictures/Screenshots; the test
            // later finds that one as the album named Screenshots.
            values.put(MediaStore.Images.Media.RELATIVE_PATH, photo[0]);
            values.put(MediaStore.Images.Media.DISPLAY_NAME, photo[1]);
            RuntimeEnvironment.getApplication().getContentResolver().insert(MediaStore.Images.Media.EXTERNAL_CONTENT_URI, values);
        }
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(PermissionsKt.requiredPermissions());
        PickPhotoActivity picker = Robolectric.buildActivity(PickPhotoActivity.class).setup().get();
        RecyclerView grid = picker.findViewById(R.id.mPicker_recyclerView);
        // Three photos plus the camera cell.
        MainScreenTest.await(() -> grid.getAdapter() != null && grid.getAdapter().getItemCount() == 4);

        picker.findViewById(R.id.tvAlbumPicker_name).performClick();
        RecyclerView albums = picker.findViewById(R.id.albumsrecyclerview);
        // Idle lets the album list bind its holders before the adapter and positions are read.
        shadowOf(Looper.getMainLooper()).idle();
        AlbumAdapter albumAdapter = (AlbumAdapter) albums.getAdapter();
        // The index is searched for rather than assumed, so album order does not matter. If no
        // album is named Screenshots, the loop ends with an IndexOutOfBoundsException.
        int screenshots = 0;
        while (!albumAdapter.albums.get(screenshots).name.equals("Screenshots")) screenshots++;
        ((AlbumAdapter.AlbumHolder) albums.findViewHolderForAdapterPosition(screenshots)).frame.performClick();

        // the folder's one photo after the leading cell
        assertEquals(2, grid.getAdapter().getItemCount());
        // Picking an album hides the list and puts the album's name in the picker title.
        assertEquals(View.GONE, albums.getVisibility());
        assertEquals("Screenshots", ((TextView) picker.findViewById(R.id.tvAlbumPicker_name)).getText().toString());
    }
}
