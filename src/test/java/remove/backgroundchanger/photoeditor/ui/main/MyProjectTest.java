/*
 * Checks the My project tab of MainActivity. Two bitmaps saved through BitmapUtil into the test
 * MediaStoreProvider must appear newest first, and the action sheet opened from a list row shares
 * and then deletes the newer one. myProject finds the PhotoListFragment among the activity's
 * fragments. The test waits on the adapter count because the list fills after the tab is selected
 * rather than during setup. The deletion is checked in the adapter and also by querying the
 * provider directly.
 */
package remove.backgroundchanger.photoeditor.ui.main;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.app.Dialog;
import android.content.ContentValues;
import android.content.Intent;
import android.database.Cursor;
import android.graphics.Bitmap;
import android.net.Uri;
import android.os.Looper;
import android.provider.MediaStore;

import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.RecyclerView;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;

import app.home.PhotoActionSheet;
import app.home.PhotoListFragment;
import app.ui.BitmapUtil;
import app.util.PermissionsKt;
import remove.backgroundchanger.photoeditor.R;
import testing.MediaStoreProvider;

/** My project lists the saved photos newest first; the action sheet shares and deletes one. */
@RunWith(RobolectricTestRunner.class)
public class MyProjectTest {
    /**
     * Returns the first PhotoListFragment hosted directly by the activity, or null if none exists
     * yet; the caller then fails with a NullPointerException.
     */
    static PhotoListFragment myProject(MainActivity main) {
        for (Fragment fragment : main.getSupportFragmentManager().getFragments()) {
            if (fragment instanceof PhotoListFragment) return (PhotoListFragment) fragment;
        }
        return null;
    }

    @Test
    public void twoSavedPhotosNewestFirstOneSharedAndDeleted() throws Exception {
        Robolectric.setupContentProvider(MediaStoreProvider.class, "media");
        Uri older = BitmapUtil.saveBitmap(RuntimeEnvironment.getApplication(), Bitmap.createBitmap(8, 8, Bitmap.Config.ARGB_8888));
        Uri newer = BitmapUtil.saveBitmap(RuntimeEnvironment.getApplication(), Bitmap.createBitmap(8, 8, Bitmap.Config.ARGB_8888));
        ContentValues earlier = new ContentValues();
        // Backdating the older photo's DATE_ADDED to 1000 fixes the order. DATE_ADDED is in
        // seconds, so two saves within one second could otherwise tie.
        earlier.put(MediaStore.Images.Media.DATE_ADDED, 1000L);
        RuntimeEnvironment.getApplication().getContentResolver().update(older, earlier, null, null);
        // Granted before the activity is built, so the list may read the media store from the
        // start.
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(PermissionsKt.requiredPermissions());
        MainActivity main = Robolectric.buildActivity(MainActivity.class).setup().get();
        // Launches from setup are cleared, so the share chooser read later is the first queued
        // intent.
        shadowOf(main).clearNextStartedActivities();
        // Switches to index 1 without animation. The following idle lets the pager attach its
        // fragment before myProject looks it up.
        main.binding.viewPager.setCurrentItem(1, false);
        shadowOf(Looper.getMainLooper()).idle();
        PhotoListFragment myProject = myProject(main);
        RecyclerView list = myProject.binding.listPhotos;
        MainScreenTest.await(() -> list.getAdapter().getItemCount() == 2);
        assertEquals(newer, myProject.adapter.photos.get(0).uri);
        assertEquals(older, myProject.adapter.photos.get(1).uri);

        // Idle so the rows are laid out and a view holder exists at position 0.
        shadowOf(Looper.getMainLooper()).idle();
        list.findViewHolderForAdapterPosition(0).itemView.performClick();
        shadowOf(Looper.getMainLooper()).idle();
        // The sheet is a child of the list fragment, so it is found by tag in its child fragment
        // manager.
        PhotoActionSheet sheet = (PhotoActionSheet) myProject.getChildFragmentManager().findFragmentByTag("detailImageProjectFragment");
        sheet.binding.btnShare.performClick();
        Intent chooser = shadowOf(main).getNextStartedActivity();
        assertEquals(newer, ((Intent) chooser.getParcelableExtra(Intent.EXTRA_INTENT)).getParcelableExtra(Intent.EXTRA_STREAM));

        sheet.binding.btnDelete.performClick();
        // The confirmation is the latest dialog shown, and its buttonDelete carries out the
        // removal.
        Dialog confirm = ShadowDialog.getLatestDialog();
        confirm.findViewById(R.id.buttonDelete).performClick();
        MainScreenTest.await(() -> list.getAdapter().getItemCount() == 1);
        assertEquals(older, myProject.adapter.photos.get(0).uri);
        // Querying the provider directly shows the row left storage, not just the adapter.
        try (Cursor rows = main.getContentResolver().query(MediaStore.Images.Media.EXTERNAL_CONTENT_URI, null, null, null, null)) {
            assertEquals(1, rows.getCount());
        }
    }
}
