/*
 * Runs the editor's splash and blur dialogs under Robolectric with native graphics, so real pixels
 * can be checked. Each test opens an editor on a bitmap made in code, clicks a tab to show the
 * dialog and works with it. It then presses OK and reads the editor's photo bitmap back to see
 * what was applied.
 */
package app.splash;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotEquals;
import static org.robolectric.Shadows.shadowOf;

import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.drawable.BitmapDrawable;
import android.os.Looper;
import android.view.WindowManager;

import com.fenrofen.photosdk.R;
import com.fenrofen.photosdk.activity.EditorPhotoActivity;
import com.fenrofen.photosdk.activity.EditorPhotoTest;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.GraphicsMode;

import tools.EditMode;

/** The editor's splash and blur dialogs: OK puts the shape or the strokes on the photo; undo takes the last stroke back. */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class SplashDialogTest {
    private EditorPhotoActivity editor;

    /** An editor on this photo, with the dialog of the tab `tab` open. */
    private SplashDialog open(int tab, Bitmap bitmap) throws Exception {
        editor = EditorPhotoTest.editorOn(bitmap);
        EditorPhotoTest.clickTab(editor, tab);
        // Idling the main looper lets the fragment transaction finish, so findFragmentByTag finds
        // the dialog.
        shadowOf(Looper.getMainLooper()).idle();
        return (SplashDialog) editor.getSupportFragmentManager().findFragmentByTag("SplashDialog");
    }

    private static Bitmap red() {
        Bitmap bitmap = Bitmap.createBitmap(300, 300, Bitmap.Config.ARGB_8888);
        bitmap.eraseColor(Color.RED);
        return bitmap;
    }

    private static Bitmap photo(EditorPhotoActivity editor) {
        return ((BitmapDrawable) editor.photoView.getDrawable()).getBitmap();
    }

    @Test
    public void okPutsTheShapeInColourOnTheGreyPhoto() throws Exception {
        SplashDialog dialog = open(R.string.splash, red());
        dialog.getView().findViewById(R.id.ok).performClick();

        Bitmap result = photo(editor);
        // The centre pixel is still pure red, so the shape keeps the photo's colour there.
        assertEquals(Color.RED, result.getPixel(150, 150));
        int corner = result.getPixel(2, 2);
        // Equal red and green in a corner of an all-red photo show that this area was turned grey
        // outside the shape.
        assertEquals(Color.red(corner), Color.green(corner));
        assertEquals(EditMode.NONE, editor.currentMode);
    }

    @Test
    public void undoTakesTheLastStrokeOffTheResult() throws Exception {
        SplashDialog dialog = open(R.string.splash, red());
        dialog.drawTab.performClick();
        int h = dialog.splashView.getHeight();
        // The asserts read rows 75 and 225: a quarter and three quarters of the 300-pixel photo,
        // the same fractions as these two strokes.
        EditorPhotoTest.stroke(dialog.splashView, h / 4f);
        EditorPhotoTest.stroke(dialog.splashView, h * 3 / 4f);
        // Undo removes only the later stroke, so row 75 stays red and row 225 does not.
        dialog.getView().findViewById(R.id.draw_undo).performClick();
        dialog.getView().findViewById(R.id.ok).performClick();

        Bitmap result = photo(editor);
        assertEquals(Color.RED, result.getPixel(150, 75));
        assertNotEquals(Color.RED, result.getPixel(150, 225));
    }

    @Test
    public void theBlurDialogKeepsTheShapeSharpAndBlursAroundIt() throws Exception {
        // stripes 10 pixels wide, red and blue in turn
        Bitmap stripes = red();
        Canvas canvas = new Canvas(stripes);
        Paint blue = new Paint();
        blue.setColor(Color.BLUE);
        // Blue covers x 10 to 19, 30 to 39 and so on. So x 145 lies in a red stripe (140 to 149)
        // and x 155 in a blue one (150 to 159), which the later asserts read.
        for (int x = 10; x < 300; x += 20) {
            canvas.drawRect(x, 0, x + 10, 300, blue);
        }
        SplashDialog dialog = open(R.string.blur, stripes);
        dialog.getView().findViewById(R.id.ok).performClick();
        // a new blur level tapped as the dialog closes: its blur ends after the dialog has gone
        dialog.countButton.getChildAt(2).performClick();
        // About a second of sleeps, with the looper idled after each, gives the background blur
        // time to post its result.
        for (int i = 0; i < 20; i++) {
            Thread.sleep(50);
            shadowOf(Looper.getMainLooper()).idle();
        }
        // the editor takes touches again
        assertEquals(0, editor.getWindow().getAttributes().flags & WindowManager.LayoutParams.FLAG_NOT_TOUCHABLE);

        Bitmap result = photo(editor);
        // Inside the shape the stripes stay exact. At (5, 5) the blur mixes both colours, so red
        // and blue are both non-zero.
        assertEquals(Color.RED, result.getPixel(145, 150));
        assertEquals(Color.BLUE, result.getPixel(155, 150));
        int edge = result.getPixel(5, 5);
        assertNotEquals(0, Color.blue(edge));
        assertNotEquals(0, Color.red(edge));
    }
}
