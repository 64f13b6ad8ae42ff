/*
 * Exercises ChangeBackgroundActivity from a photo path to a saved picture, with removal and
 * background images answered by stub servers started once for the class. photo writes a known
 * white-and-red PNG to the cache directory, and the activity receives its path as
 * PATH_PHOTO_RESULT. MainScreenTest.await then idles the main looper until
 * removeBgFragment.hasResult turns true. backgroundScreen presses Next and waits for
 * ChangeBackgroundFragment. The tests steer the screen by setting backgroundChoice on the
 * activity-scoped BackgroundRemoverViewModel and read the saved file back through the content
 * resolver. holds is the exact-colour search that tells the red subject, the blue or painted
 * background and any leftover white apart.
 */
package remove.backgroundchanger.photoeditor.ui.change_background;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.drawable.BitmapDrawable;
import android.graphics.drawable.ColorDrawable;
import android.net.Uri;
import android.os.Looper;
import android.view.View;
import android.widget.ImageView;

import androidx.lifecycle.ViewModelProvider;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.GraphicsMode;

import java.io.File;
import java.time.Duration;
import java.io.FileOutputStream;

import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import app.changebackground.screen.ChangeBackgroundFragment;
import app.changebackground.viewmodel.BackgroundRemoverViewModel;
import remove.backgroundchanger.photoeditor.R;
import remove.backgroundchanger.photoeditor.ui.after_save_image.AfterSaveImageActivity;
import remove.backgroundchanger.photoeditor.ui.main.MainScreenTest;
import stubs.server.StubServers;
import testing.MediaStoreProvider;

/** The server cuts the subject out; it goes on a background and is saved. */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class ChangeBackgroundTest {
    /**
     * Runs once before any test in the class, so every activity built here finds the stub servers
     * already up.
     */
    @BeforeClass
    public static void startServers() throws Exception {
        StubServers.start();
    }

    /** A white 100 x 100 photo with a red 40 x 40 square in it. */
    static File photo() throws Exception {
        // White is the colour the cut-out must lose and red the colour it must keep, so later
        // checks can tell subject from background by exact pixel values.
        Bitmap bitmap = Bitmap.createBitmap(100, 100, Bitmap.Config.ARGB_8888);
        bitmap.eraseColor(Color.WHITE);
        // The square spans x 20 to 59 and y 30 to 69, 40 pixels each way. A cut-out cropped
        // tightly to it is therefore square and red in both opposite corners.
        for (int y = 30; y < 70; y++) for (int x = 20; x < 60; x++) bitmap.setPixel(x, y, Color.RED);
        File file = new File(RuntimeEnvironment.getApplication().getCacheDir(), "photo.png");
        try (FileOutputStream out = new FileOutputStream(file)) {
            // PNG is lossless, so the decoded photo keeps exactly Color.WHITE and Color.RED; the
            // quality argument is ignored for PNG.
            bitmap.compress(Bitmap.CompressFormat.PNG, 100, out);
        }
        return file;
    }

    @Test
    public void thePhotoIsCutOutAndCroppedToTheSubject() throws Exception {
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), ChangeBackgroundActivity.class)
                .putExtra("PATH_PHOTO_RESULT", photo().getAbsolutePath());
        ChangeBackgroundActivity activity = Robolectric.buildActivity(ChangeBackgroundActivity.class, intent).setup().get();
        // The removal answer arrives after setup returns, so the main looper is run for up to ten
        // seconds until the fragment flags it.
        MainScreenTest.await(() -> activity.removeBgFragment.hasResult);

        // The result is read from the activity-scoped view model rather than from any view.
        Bitmap cutOut = new ViewModelProvider(activity).get(BackgroundRemoverViewModel.class).resultBitmap;
        // Equal sides plus red at the top-left and bottom-right corners show the white margin was
        // cropped away down to the 40 x 40 square.
        assertEquals(cutOut.getWidth(), cutOut.getHeight());
        assertEquals(Color.RED, cutOut.getPixel(0, 0));
        assertEquals(Color.RED, cutOut.getPixel(cutOut.getWidth() - 1, cutOut.getHeight() - 1));
        assertTrue(activity.findViewById(R.id.btn_next).isEnabled());
    }

    /** Whether this colour is somewhere in the picture. */
    static boolean holds(Bitmap picture, int color) {
        // Scans row by row and returns on the first exact ARGB match. There is no tolerance, so a
        // colour altered by blending or scaling does not count.
        for (int y = 0; y < picture.getHeight(); y++) {
            for (int x = 0; x < picture.getWidth(); x++) {
                if (picture.getPixel(x, y) == color) return true;
            }
        }
        return false;
    }

    /** The change-background screen, reached with Next after the cut-out came back. */
    static ChangeBackgroundActivity backgroundScreen() throws Exception {
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), ChangeBackgroundActivity.class)
                .putExtra("PATH_PHOTO_RESULT", photo().getAbsolutePath());
        ChangeBackgroundActivity activity = Robolectric.buildActivity(ChangeBackgroundActivity.class, intent).setup().get();
        MainScreenTest.await(() -> activity.removeBgFragment.hasResult);
        // The click relies on the wait above: the first test shows Next enabled once the result is
        // in.
        activity.findViewById(R.id.btn_next).performClick();
        MainScreenTest.await(() -> activity.getSupportFragmentManager()
                .findFragmentById(R.id.a_ap_fragment_container) instanceof ChangeBackgroundFragment);
        // Advances the main looper's clock by 100 ms after the fragment appears, so delayed
        // main-thread tasks queued by then run before the caller continues.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(100));
        return activity;
    }

    @Test
    public void aCategoryBackgroundAndTheCutOutAreSavedAndTheAfterSaveScreenOpens() throws Exception {
        ChangeBackgroundActivity activity = backgroundScreen();
        ImageView preview = activity.findViewById(R.id.backgroundPreview);
        // a template picked in a category tab: the assets server paints it one colour
        String path = "/2022backgroundchange/images/nature/forest_1000.png";
        // The URL is the assets host plus the category path. The same path string is hashed below
        // to predict the colour painted into the saved file.
        new ViewModelProvider(activity).get(BackgroundRemoverViewModel.class).backgroundChoice.setValue("http://assets.example" + path);
        // the placeholder colour gives way to the picture, which fades in over 300 ms of drawn frames
        MainScreenTest.await(() -> preview.getDrawable() != null && !(preview.getDrawable() instanceof ColorDrawable));
        // One off-screen draw supplies a drawn frame, and the 400 ms idle after it covers the 300
        // ms fade with 100 ms to spare.
        preview.draw(new Canvas(Bitmap.createBitmap(preview.getWidth(), preview.getHeight(), Bitmap.Config.ARGB_8888)));
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(400));
        // on screen the cut-out being edited has its white frame
        View container = activity.findViewById(R.id.photoContainer);
        Bitmap screen = Bitmap.createBitmap(container.getWidth(), container.getHeight(), Bitmap.Config.ARGB_8888);
        container.draw(new Canvas(screen));
        assertTrue(holds(screen, Color.WHITE));
        // The action button saves. Its launch of AfterSaveImageActivity is read straight after the
        // click, with no await.
        activity.findViewById(R.id.actionButton).performClick();

        Intent next = shadowOf(activity).getNextStartedActivity();
        assertEquals(AfterSaveImageActivity.class.getName(), next.getComponent().getClassName());
        Uri saved = next.getParcelableExtra("KEY_URI");
        Bitmap picture = BitmapFactory.decodeStream(activity.getContentResolver().openInputStream(saved));
        // The expected pixel keeps the low 24 bits of the path's String hash and forces alpha to
        // 0xFF; pixel (0, 0) is checked as background.
        assertEquals(0xFF000000 | (path.hashCode() & 0xFFFFFF), picture.getPixel(0, 0));
        assertTrue(holds(picture, Color.RED));
        // White is seen on screen above but must be absent from the file. That shows the photo's
        // white background was removed and the editing frame was not saved.
        assertFalse(holds(picture, Color.WHITE));
    }

    @Test
    public void aFailedSaveLeavesTheCutOutEditable() throws Exception {
        // Registers the Full variant for the "media" authority before the screen is built; under
        // it the save is expected to fail.
        Robolectric.setupContentProvider(MediaStoreProvider.Full.class, "media");
        ChangeBackgroundActivity activity = backgroundScreen();
        activity.findViewById(R.id.actionButton).performClick();
        // A failed save starts no activity, so the queue is empty and getNextStartedActivity
        // returns null.
        assertNull(shadowOf(activity).getNextStartedActivity());
        // the cut-out is selectable again: its white frame shows
        View container = activity.findViewById(R.id.photoContainer);
        Bitmap screen = Bitmap.createBitmap(container.getWidth(), container.getHeight(), Bitmap.Config.ARGB_8888);
        container.draw(new Canvas(screen));
        // White on screen again means the selection frame was restored after the save attempt.
        assertTrue(holds(screen, Color.WHITE));
    }

    @Test
    public void aPhotoThatCannotBeReadShowsTheErrorDialogAndBackLeaves() {
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), ChangeBackgroundActivity.class)
                .putExtra("PATH_PHOTO_RESULT", "/no/such/photo.png");
        ChangeBackgroundActivity activity = Robolectric.buildActivity(ChangeBackgroundActivity.class, intent).setup().get();
        assertTrue(activity.removeBgFragment.getErrorDialog().isShowing());
        activity.removeBgFragment.getErrorDialog().dismiss();
        // Back is pressed only after dismissing the dialog, so it reaches the activity and
        // finishes it.
        activity.onBackPressed();
        assertTrue(activity.isFinishing());
    }

    @Test
    public void aGalleryPhotoBecomesTheBackgroundOfTheSavedPicture() throws Exception {
        ChangeBackgroundActivity activity = backgroundScreen();
        ImageView preview = activity.findViewById(R.id.backgroundPreview);
        // NO_BACKGROUND is set and awaited first, so the preview holds some drawable before the
        // gallery is opened.
        new ViewModelProvider(activity).get(BackgroundRemoverViewModel.class).backgroundChoice.setValue("NO_BACKGROUND");
        MainScreenTest.await(() -> preview.getDrawable() != null);

        // A solid blue 50 x 50 PNG is what the gallery returns. Blue is absent from the photo, so
        // blue in the saved file can only come from this picture.
        Bitmap blue = Bitmap.createBitmap(50, 50, Bitmap.Config.ARGB_8888);
        blue.eraseColor(Color.BLUE);
        File file = new File(RuntimeEnvironment.getApplication().getCacheDir(), "blue.png");
        try (FileOutputStream out = new FileOutputStream(file)) {
            blue.compress(Bitmap.CompressFormat.PNG, 100, out);
        }
        new ViewModelProvider(activity).get(BackgroundRemoverViewModel.class).backgroundChoice.setValue("GALLERY");
        // Choosing GALLERY starts an ACTION_PICK for a result. The test answers it directly with
        // the file's Uri through receiveResult.
        Intent pick = shadowOf(activity).getNextStartedActivityForResult().intent;
        assertEquals(Intent.ACTION_PICK, pick.getAction());
        shadowOf(activity).receiveResult(pick, Activity.RESULT_OK, new Intent().setData(Uri.fromFile(file)));
        MainScreenTest.await(() -> preview.getDrawable() instanceof BitmapDrawable);

        activity.findViewById(R.id.actionButton).performClick();
        Uri saved = shadowOf(activity).getNextStartedActivity().getParcelableExtra("KEY_URI");
        Bitmap picture = BitmapFactory.decodeStream(activity.getContentResolver().openInputStream(saved));
        // Blue at (0, 0), red still present and no white together show the gallery picture became
        // the background under the cut-out.
        assertEquals(Color.BLUE, picture.getPixel(0, 0));
        assertTrue(holds(picture, Color.RED));
        assertFalse(holds(picture, Color.WHITE));
    }

    @Test
    public void aFailedRemovalOffersExitOnServerErrorsAndATryAgainThatSucceeds() throws Exception {
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), ChangeBackgroundActivity.class)
                .putExtra("PATH_PHOTO_RESULT", photo().getAbsolutePath());
        ChangeBackgroundActivity activity = Robolectric.buildActivity(ChangeBackgroundActivity.class, intent).setup().get();
        // The listener is taken from the view model so that failures and successes can be injected
        // by hand, apart from the server.
        BackgroundRemoverViewModel.ResultListener listener =
                new ViewModelProvider(activity).get(BackgroundRemoverViewModel.class).resultListener;
        // the first answer is in before the failures are reported
        MainScreenTest.await(() -> activity.removeBgFragment.hasResult);

        listener.onFailure(999);
        assertTrue(activity.removeBgFragment.getErrorDialog().isShowing());
        assertFalse(activity.removeBgFragment.getTryAgainDialog().isShowing());
        // Dismissed so the next failure starts from a screen with no dialog; the following
        // assertions check the error dialog stays hidden.
        activity.removeBgFragment.getErrorDialog().dismiss();

        listener.onFailure(989);
        assertTrue(activity.removeBgFragment.getTryAgainDialog().isShowing());
        assertFalse(activity.removeBgFragment.getErrorDialog().isShowing());
        // with the server reachable, Try again posts the photo once more and gets the cut-out
        activity.removeBgFragment.hasResult = false;
        // btn_try belongs to the dialog's own view, so it is looked up through the dialog rather
        // than the activity.
        activity.removeBgFragment.getTryAgainDialog().findViewById(R.id.btn_try).performClick();
        assertFalse(activity.removeBgFragment.getTryAgainDialog().isShowing());
        MainScreenTest.await(() -> activity.removeBgFragment.hasResult);

        // an answer with no visible pixel is kept whole
        activity.removeBgFragment.hasResult = false;
        // createBitmap leaves ARGB_8888 pixels fully transparent. Even with nothing to crop to,
        // onSuccess sets hasResult before returning, so no await is needed.
        listener.onSuccess(Bitmap.createBitmap(10, 10, Bitmap.Config.ARGB_8888));
        assertTrue(activity.removeBgFragment.hasResult);
    }
}
