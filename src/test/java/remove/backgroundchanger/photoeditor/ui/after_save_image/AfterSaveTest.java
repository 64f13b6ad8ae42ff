/*
 * Drives the after-save screen end to end under native graphics. A red bitmap is saved through
 * BitmapUtil into a MediaStoreProvider registered for the "media" authority, and its Uri is passed
 * to AfterSaveImageActivity as KEY_URI. The single test then presses each button in turn.
 * assertSharesImage checks the chooser intents, FullImageActivity is built from the intent
 * captured from the full-image button, and MainActivity is built from the intent that My project
 * starts. Each started intent is taken off the activity shadow's queue as it is read, so the
 * clicks must stay in this order for every read to see the intended launch.
 */
package remove.backgroundchanger.photoeditor.ui.after_save_image;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.Color;
import android.graphics.drawable.BitmapDrawable;
import android.net.Uri;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.GraphicsMode;

import app.ui.BitmapUtil;
import remove.backgroundchanger.photoeditor.ui.main.MainActivity;
import remove.backgroundchanger.photoeditor.ui.main.MainScreenTest;
import testing.MediaStoreProvider;

/** The saved image is shared, opens full size where it is shared again, and My project shows it. */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class AfterSaveTest {
    /**
     * Checks the shape of a share: a chooser wrapping an ACTION_SEND intent whose EXTRA_STREAM
     * equals the saved Uri. If the chooser carries no inner intent, the test fails with a
     * NullPointerException rather than an assertion message.
     */
    static void assertSharesImage(Intent chooser, Uri image) {
        assertEquals(Intent.ACTION_CHOOSER, chooser.getAction());
        Intent share = chooser.getParcelableExtra(Intent.EXTRA_INTENT);
        assertEquals(Intent.ACTION_SEND, share.getAction());
        assertEquals(image, share.getParcelableExtra(Intent.EXTRA_STREAM));
    }

    @Test
    public void shareFullImageAndMyProject() throws Exception {
        // Must run before saveBitmap, so that content Uris under the "media" authority resolve to
        // MediaStoreProvider.
        Robolectric.setupContentProvider(MediaStoreProvider.class, "media");
        Bitmap photo = Bitmap.createBitmap(8, 8, Bitmap.Config.ARGB_8888);
        // Every pixel is red, so any pixel of the full-size view can be checked later; (4, 4) lies
        // inside the 8 x 8 bitmap.
        photo.eraseColor(Color.RED);
        Uri saved = BitmapUtil.saveBitmap(RuntimeEnvironment.getApplication(), photo);
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), AfterSaveImageActivity.class).putExtra("KEY_URI", saved);
        AfterSaveImageActivity afterSave = Robolectric.buildActivity(AfterSaveImageActivity.class, intent).setup().get();

        // getNextStartedActivity removes the intent it returns, so each later check only sees
        // launches made after it.
        afterSave.binding.imageShareThree.performClick();
        assertSharesImage(shadowOf(afterSave).getNextStartedActivity(), saved);

        afterSave.binding.imageFullImage.performClick();
        Intent full = shadowOf(afterSave).getNextStartedActivity();
        assertEquals(FullImageActivity.class.getName(), full.getComponent().getClassName());
        FullImageActivity fullImage = Robolectric.buildActivity(FullImageActivity.class, full).setup().get();
        // await keeps idling the main looper until the view holds a BitmapDrawable, because the
        // cast on the next line needs one and setup alone does not provide it.
        MainScreenTest.await(() -> fullImage.binding.imageFullSize.getDrawable() instanceof BitmapDrawable);
        assertEquals(Color.RED, ((BitmapDrawable) fullImage.binding.imageFullSize.getDrawable()).getBitmap().getPixel(4, 4));
        fullImage.binding.btShare.performClick();
        assertSharesImage(shadowOf(fullImage).getNextStartedActivity(), saved);

        // My project passes the interstitial gate and lands on the main screen's second tab.
        afterSave.binding.buttonMyProject.performClick();
        // The launch does not happen within the click, so it is awaited. peek leaves the intent
        // queued so the next line can still take it.
        MainScreenTest.await(() -> shadowOf(afterSave).peekNextStartedActivity() != null);
        MainActivity main = Robolectric.buildActivity(MainActivity.class, shadowOf(afterSave).getNextStartedActivity()).setup().get();
        // MainActivity is built from the captured intent alone, so the selection of index 1 has to
        // come from that intent's contents.
        assertEquals(1, main.binding.viewPager.getCurrentItem());
    }
}
