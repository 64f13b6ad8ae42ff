package com.fenrofen.photosdk.activity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.robolectric.Shadows.shadowOf;

import android.content.DialogInterface;
import android.os.Looper;

import androidx.appcompat.app.AlertDialog;

import java.io.File;
import java.util.Arrays;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.fakes.RoboMenuItem;
import org.robolectric.shadows.ShadowDialog;

import album.AlbumActionCallback;
import remove.backgroundchanger.photoeditor.R;

/** Job 13, my album: the saved photos newest first; a long press selects one, and delete removes it. */
@RunWith(RobolectricTestRunner.class)
public class MyPhotoAlbumTest {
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
}
