package com.fenrofen.photosdk.activity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.robolectric.Shadows.shadowOf;

import android.app.WallpaperManager;
import android.content.DialogInterface;
import android.graphics.Bitmap;
import android.os.Looper;

import android.widget.PopupMenu;

import androidx.appcompat.app.AlertDialog;

import java.io.File;
import java.io.FileOutputStream;
import java.util.Arrays;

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

/** Job 13, my album: the saved photos newest first; a long press selects one, and delete removes it; a photo's menu sets it as wallpaper. */
@RunWith(RobolectricTestRunner.class)
@Config(shadows = MyPhotoAlbumTest.Wallpaper.class)
public class MyPhotoAlbumTest {
    /** The device's wallpaper: Robolectric's own shadow of it can't load on SDK 35. */
    @Implements(WallpaperManager.class)
    public static class Wallpaper {
        static Bitmap bitmap;

        @Implementation
        protected void setBitmap(Bitmap wallpaper) {
            bitmap = wallpaper;
        }

        @Implementation
        protected void clear() {
            bitmap = null;
        }
    }

    @Test
    public void photosAreListedNewestFirstAndASelectedOneIsDeleted() throws Exception {
        File folder = MyPhotoAlbumActivity.albumFolder(RuntimeEnvironment.getApplication());
        folder.mkdirs();
        File older = new File(folder, "older.png");
        File newer = new File(folder, "newer.png");
        older.createNewFile();
        newer.createNewFile();
        older.setLastModified(1_000_000L);
        newer.setLastModified(2_000_000L);

        MyPhotoAlbumActivity album = Robolectric.buildActivity(MyPhotoAlbumActivity.class).setup().get();
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals(Arrays.asList(newer, older), album.albumAdapter.files);

        album.recyclerView.findViewHolderForAdapterPosition(0).itemView.performLongClick();
        new AlbumActionCallback(album).onActionItemClicked(album.actionMode, new RoboMenuItem(R.id.action_delete));
        shadowOf(Looper.getMainLooper()).idle();
        ((AlertDialog) ShadowDialog.getLatestDialog()).getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        shadowOf(Looper.getMainLooper()).idle();

        assertFalse(newer.exists());
        assertEquals(Arrays.asList(older), album.albumAdapter.files);
    }

    @Test
    public void aPhotosMenuSetsItAsWallpaper() throws Exception {
        File folder = MyPhotoAlbumActivity.albumFolder(RuntimeEnvironment.getApplication());
        folder.mkdirs();
        try (FileOutputStream out = new FileOutputStream(new File(folder, "photo.png"))) {
            Bitmap.createBitmap(9, 6, Bitmap.Config.ARGB_8888).compress(Bitmap.CompressFormat.PNG, 100, out);
        }
        MyPhotoAlbumActivity album = Robolectric.buildActivity(MyPhotoAlbumActivity.class).setup().get();
        shadowOf(Looper.getMainLooper()).idle();

        album.recyclerView.findViewHolderForAdapterPosition(0).itemView.performClick();
        PopupMenu menu = ShadowPopupMenu.getLatestPopupMenu();
        shadowOf(menu).getOnMenuItemClickListener().onMenuItemClick(menu.getMenu().findItem(R.id.action_set_wallpaper));
        MainScreenTest.await(() -> Wallpaper.bitmap != null && !album.progressDialog.isShowing());
        assertEquals(9, Wallpaper.bitmap.getWidth());
    }
}
