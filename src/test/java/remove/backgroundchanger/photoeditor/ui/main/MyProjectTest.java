package remove.backgroundchanger.photoeditor.ui.main;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.app.Dialog;
import android.content.Intent;
import android.graphics.Bitmap;
import android.net.Uri;
import android.os.Looper;
import android.view.View;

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

/** Job 9: My project lists the saved photos; the action sheet shares and deletes one. */
@RunWith(RobolectricTestRunner.class)
public class MyProjectTest {
    static PhotoListFragment myProject(MainActivity main) {
        for (Fragment fragment : main.getSupportFragmentManager().getFragments()) {
            if (fragment instanceof PhotoListFragment) return (PhotoListFragment) fragment;
        }
        return null;
    }

    @Test
    public void aSavedPhotoIsListedSharedAndDeletedFromItsSheet() throws Exception {
        Robolectric.setupContentProvider(MediaStoreProvider.class, "media");
        Uri saved = BitmapUtil.saveBitmap(RuntimeEnvironment.getApplication(), Bitmap.createBitmap(8, 8, Bitmap.Config.ARGB_8888));
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(PermissionsKt.requiredPermissions());
        MainActivity main = Robolectric.buildActivity(MainActivity.class).setup().get();
        shadowOf(main).clearNextStartedActivities();
        main.binding.viewPager.setCurrentItem(1, false);
        shadowOf(Looper.getMainLooper()).idle();
        PhotoListFragment myProject = myProject(main);
        RecyclerView list = myProject.binding.listPhotos;
        MainScreenTest.await(() -> list.getAdapter().getItemCount() == 1);

        shadowOf(Looper.getMainLooper()).idle();
        list.findViewHolderForAdapterPosition(0).itemView.performClick();
        shadowOf(Looper.getMainLooper()).idle();
        PhotoActionSheet sheet = (PhotoActionSheet) myProject.getChildFragmentManager().findFragmentByTag("detailImageProjectFragment");
        sheet.binding.btnShare.performClick();
        Intent chooser = shadowOf(main).getNextStartedActivity();
        assertEquals(saved, ((Intent) chooser.getParcelableExtra(Intent.EXTRA_INTENT)).getParcelableExtra(Intent.EXTRA_STREAM));

        sheet.binding.btnDelete.performClick();
        Dialog confirm = ShadowDialog.getLatestDialog();
        confirm.findViewById(R.id.buttonDelete).performClick();
        // The emptied list gives way to the no-photo view.
        MainScreenTest.await(() -> myProject.binding.viewNoData.getVisibility() == View.VISIBLE);
        assertEquals(View.GONE, list.getVisibility());
    }
}
