/*
 * Walks from the home screen through the category browser to the photo picker. Robolectric records
 * each activity start without performing it, so the test takes the recorded intent and builds the
 * next activity from it. The app state is shared across these screens, so its categories must load
 * before any click, and its category index is read back at the end.
 */
package remove.backgroundchanger.photoeditor.ui.see_all;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;

import androidx.fragment.app.Fragment;

import java.time.Duration;
import java.util.ArrayList;
import java.util.List;

import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;

import app.pickphoto.PickPhotoAdListener;
import app.pickphoto.PickPhotoFragment;
import remove.backgroundchanger.photoeditor.AppState;
import remove.backgroundchanger.photoeditor.R;
import remove.backgroundchanger.photoeditor.ChangeBackgroundApp;
import remove.backgroundchanger.photoeditor.ui.main.MainActivity;
import remove.backgroundchanger.photoeditor.ui.main.MainScreenTest;
import remove.backgroundchanger.photoeditor.ui.pick_photo.PickPhotoActivity;
import stubs.server.StubServers;

/** Home's "see all" opens one tab per category; a template opens the photo picker with its category's guide. */
@RunWith(RobolectricTestRunner.class)
public class SeeAllTest {
    @BeforeClass
    public static void startServers() throws Exception {
        StubServers.start();
    }

    /**
     * Depth-first walk that adds every view with the id, each parent before its children and
     * children in index order, so the list follows tree order.
     */
    static void find(View view, int id, List<View> found) {
        if (view.getId() == id) found.add(view);
        if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) find(((ViewGroup) view).getChildAt(i), id, found);
        }
    }

    @Test
    public void seeAllOfTheSecondCategoryThenATemplateOpensThePicker() throws Exception {
        MainActivity main = Robolectric.buildActivity(MainActivity.class).setup().get();
        AppState state = ChangeBackgroundApp.Companion.getInstance().getAppState();
        MainScreenTest.await(() -> state.categories != null);
        // Drops the starts recorded during startup, so the next start peeked at after the click is
        // the one that click made.
        shadowOf(main).clearNextStartedActivities();

        shadowOf(Looper.getMainLooper()).idle();
        List<View> seeAllButtons = new ArrayList<>();
        find(main.getWindow().getDecorView(), R.id.tvSeeAll, seeAllButtons);
        // Index 1 is the second see-all in tree order, that is, the second category; with fewer
        // than two matches get(1) throws IndexOutOfBoundsException.
        seeAllButtons.get(1).performClick();
        MainScreenTest.await(() -> shadowOf(main).peekNextStartedActivity() != null);
        Intent intent = shadowOf(main).getNextStartedActivity();
        ActivityController<SeeAllActivity> controller = Robolectric.buildActivity(SeeAllActivity.class, intent).setup();
        // Advances the paused main looper's clock by 100 ms and runs whatever was posted with a
        // delay inside that window.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(100));
        // a rotation recreates the screen and its pages, which keep their categories
        SeeAllActivity seeAll = controller.recreate().get();
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(100));
        assertEquals(2, seeAll.binding.tabLayout.getTabCount());
        // Page 1 matches the second see-all clicked above, which shows the choice survived
        // recreation.
        assertEquals(1, seeAll.binding.viewPager.getCurrentItem());

        // Only the page on screen is expected to be resumed, which singles it out among all the
        // fragments the manager holds; if none is resumed, page stays null and the click below
        // throws NullPointerException.
        PickPhotoFragment page = null;
        for (Fragment fragment : seeAll.getSupportFragmentManager().getFragments()) {
            if (fragment instanceof PickPhotoFragment && fragment.isResumed()) page = (PickPhotoFragment) fragment;
        }
        page.binding.rvCategory.findViewHolderForAdapterPosition(0).itemView.performClick();
        // The interstitial gate shows its countdown and the stand-in ad before the picker opens.
        MainScreenTest.await(() -> shadowOf(seeAll).peekNextStartedActivity() != null);
        Intent picker = shadowOf(seeAll).getNextStartedActivity();
        assertEquals(PickPhotoActivity.class.getName(), picker.getComponent().getClassName());
        // "City" holds pets and items but no people: the pet guide.
        assertEquals("TYPE_DIALOG_PET", picker.getStringExtra("TYPE_DIALOG"));
        // The template's category index lands in the shared state and equals the page shown.
        assertEquals(1, state.categoryIndex);
        // an ad that closes after the user has left the page opens nothing
        new PickPhotoAdListener(new PickPhotoFragment(1), "TYPE_DIALOG_PET").onAdsClose();
    }
}
