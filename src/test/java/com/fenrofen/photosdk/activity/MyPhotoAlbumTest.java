/*
 * Robolectric tests of the photo album, working on files saved by the editor and collage test
 * helpers, with a shadow in place of the system wallpaper manager. Before each test,
 * FileProvider's static cache of roots is cleared so that Uris resolve against this test's
 * folders. One test saves a picture through each screen, opens the album, checks its order and
 * square cells, then selects both pictures and deletes them through the action callback and the
 * confirmation dialog. The other writes a PNG straight into the album folder and sets it as
 * wallpaper through a photo's popup menu, waiting for the background work with
 * MainScreenTest.await.
 */
package com.fenrofen.photosdk.activity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.WallpaperManager;
import android.content.DialogInterface;
import android.graphics.Bitmap;
import android.net.Uri;
import android.os.Looper;

import android.view.View;
import android.widget.PopupMenu;

import androidx.appcompat.app.AlertDialog;
import androidx.core.content.FileProvider;

import java.io.File;
import java.io.FileOutputStream;
import java.lang.reflect.Field;
import java.util.Arrays;
import java.util.Map;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;
import org.robolectric.annotation.Implementation;
import org.robolectric.annotation.Implements;
import org.robolectric.fakes.RoboMenuItem;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowPopupMenu;

import album.AlbumActionCallback;
import remove.backgroundchanger.photoeditor.R;
import remove.backgroundchanger.photoeditor.ui.main.MainScreenTest;

/** My album: what the editor and the collage saved, newest first; a long press and a tap select two, and delete removes them; a photo's menu sets it as wallpaper. */
@RunWith(RobolectricTestRunner.class)
@Config(shadows = MyPhotoAlbumTest.Wallpaper.class)
public class MyPhotoAlbumTest {
    /** The device's wallpaper: Robolectric's own shadow of it can't load on SDK 35. */
    @Implements(WallpaperManager.class)
    public static class Wallpaper {
        /**
         * Static, so the value is shared with the test, which reads it once the work that sets the
         * wallpaper has finished.
         */
        static Bitmap bitmap;

        @Implementation
        protected void setBitmap(Bitmap wallpaper) {
            // Only keeps the reference; nothing else happens on the device.
            bitmap = wallpaper;
        }

        @Implementation
        protected void clear() {
            bitmap = null;
        }
    }

    /** FileProvider keeps the folders that it first read for the process; an earlier test's files folder was another. */
    @Before
    public void forgetEarlierTestsFolders() throws Exception {
        // The private field name comes from the androidx library; if that name changes,
        // getDeclaredField throws and every test in the class fails before it runs.
        Field roots = FileProvider.class.getDeclaredField("sCache");
        roots.setAccessible(true);
        ((Map<?, ?>) roots.get(null)).clear();
    }

    @Test
    public void theEditorsAndTheCollagesSavesAreListedNewestFirstAndTwoSelectedAreDeleted() throws Exception {
        // A blank 30 by 40 photo is enough, because only the saved file matters here.
        EditorPhotoActivity editor = EditorPhotoTest.editorOn(Bitmap.createBitmap(30, 40, Bitmap.Config.ARGB_8888));
        shadowOf(Looper.getMainLooper()).idle();
        EditorPhotoTest.save(editor);
        // The extra is a Uri; its path names the file that is later checked for deletion.
        File edited = new File(((Uri) shadowOf(editor).getResultIntent().getParcelableExtra("PREVIEW_PHOTO_PATH")).getPath());
        CollagePhotoActivity collage = CollagePhotoTest.collageOf(2);
        collage.saveButton.performClick();
        // The collage reports its saved file as the intent's data, not as an extra.
        File collaged = new File(shadowOf(collage).getResultIntent().getData().getPath());

        MyPhotoAlbumActivity album = Robolectric.buildActivity(MyPhotoAlbumActivity.class).setup().get();
        shadowOf(Looper.getMainLooper()).idle();
        // The collage saved last, so newest first gives the collage, then the edit; File.equals
        // compares paths.
        assertEquals(Arrays.asList(collaged, edited), album.albumAdapter.files);
        View first = album.recyclerView.findViewHolderForAdapterPosition(0).itemView;
        // Each cell must be square to within 2 pixels.
        assertEquals(first.getWidth(), first.getHeight(), 2);

        // a long press selects one, a tap the other: both show the check mark
        first.performLongClick();
        shadowOf(Looper.getMainLooper()).idle();
        album.recyclerView.findViewHolderForAdapterPosition(1).itemView.performClick();
        shadowOf(Looper.getMainLooper()).idle();
        for (int i = 0; i < 2; i++) {
            assertEquals(View.VISIBLE, album.recyclerView.findViewHolderForAdapterPosition(i).itemView.findViewById(R.id.ivAlbumCheck).getVisibility());
        }
        // The delete action goes through a new callback bound to the album's current action mode,
        // and it only opens the confirmation dialog.
        new AlbumActionCallback(album).onActionItemClicked(album.actionMode, new RoboMenuItem(R.id.action_delete));
        shadowOf(Looper.getMainLooper()).idle();
        ((AlertDialog) ShadowDialog.getLatestDialog()).getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        shadowOf(Looper.getMainLooper()).idle();

        // Both files must be gone from disk and from the adapter's list.
        assertFalse(edited.exists() || collaged.exists());
        assertTrue(album.albumAdapter.files.isEmpty());
    }

    @Test
    public void aPhotosMenuSetsItAsWallpaper() throws Exception {
        File folder = MyPhotoAlbumActivity.albumFolder(RuntimeEnvironment.getApplication());
        folder.mkdirs();
        try (FileOutputStream out = new FileOutputStream(new File(folder, "photo.png"))) {
            // A width of 9 differs from the height of 6, so the width check also catches a rotated
            // wallpaper.
            Bitmap.createBitmap(9, 6, Bitmap.Config.ARGB_8888).compress(Bitmap.CompressFormat.PNG, 100, out);
        }
        MyPhotoAlbumActivity album = Robolectric.buildActivity(MyPhotoAlbumActivity.class).setup().get();
        shadowOf(Looper.getMainLooper()).idle();

        // With nothing selected, a tap opens the photo's popup menu.
        album.recyclerView.findViewHolderForAdapterPosition(0).itemView.performClick();
        PopupMenu menu = ShadowPopupMenu.getLatestPopupMenu();
        // Calls the menu's listener directly with the wallpaper item, as tapping that item would.
        shadowOf(menu).getOnMenuItemClickListener().onMenuItemClick(menu.getMenu().findItem(R.id.action_set_wallpaper));
        // Waits until the wallpaper is set and the progress dialog is gone, because the work does
        // not finish within the click.
        MainScreenTest.await(() -> Wallpaper.bitmap != null && !album.progressDialog.isShowing());
        assertEquals(9, Wallpaper.bitmap.getWidth());
    }
}
