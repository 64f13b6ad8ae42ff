/*
 * Robolectric tests that drive the photo editor through its views as a user would, with native
 * graphics so that pixels in the saved picture can be read back and compared. Other test classes
 * reuse the static helpers. editorOn writes a photo to the cache and launches the editor with the
 * extras the picker sends. stroke and drag send down, move and up touches. pickColour and clickTab
 * tap list or menu entries, and save clicks save and decodes the result. The main looper is idled
 * after taps because adapters, layouts and dialogs post their work, and several views are reached
 * by child index, so the tests depend on the order of the panels' children.
 */
package com.fenrofen.photosdk.activity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.DialogInterface;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Color;
import android.graphics.Rect;
import android.graphics.drawable.BitmapDrawable;
import android.net.Uri;
import android.os.Looper;
import android.os.SystemClock;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.TextView;

import androidx.appcompat.app.AlertDialog;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewpager.widget.ViewPager;

import java.io.File;
import java.io.FileOutputStream;
import java.io.InputStream;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.GraphicsMode;
import org.robolectric.shadows.ShadowDialog;

import app.callbacks.EraserSeekBarListener;
import app.callbacks.EditorKeyboardListener;
import app.colors.ColorAdapter;
import app.brush.MagicBrush;
import app.colors.MagicBrushAdapter;
import brush.BrushView;
import sticker.core.DrawableSticker;
import remove.backgroundchanger.photoeditor.R;

/** The editor: the magic tab arms the first magic brush; strokes in two colours, partly erased, and a sticker are saved in the photo's proportions, without the sticker's frame; the brush tools close back to the menu, and back offers to discard; the keyboard lifts the add-text dialog, whose text becomes a sticker; a sticker group's tab turns the pager, and a picked sticker goes on the photo; the opacity bar fades the current sticker. */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class EditorPhotoTest {
    @Test
    public void theMagicTabArmsTheFirstMagicBrush() {
        // setup() runs create, start, post-create, resume and visible, so the views are attached
        // before the tab is clicked.
        EditorPhotoActivity editor = Robolectric.buildActivity(EditorPhotoActivity.class).setup().get();
        editor.magicTab.performClick();

        assertEquals(View.VISIBLE, editor.magicBrushRecyclerView.getVisibility());
        assertEquals(View.GONE, editor.colorRecyclerView.getVisibility());
        // The tabs configure this one brush view; the assertions check that the magic tab switched
        // its mode, enabled it, and chose the adapter's first item both as the brush and as the
        // highlighted row.
        BrushView brush = editor.toolState.brushView;
        assertEquals(BrushView.MODE_MAGIC, brush.drawMode);
        assertTrue(brush.isEnabled());
        // assertSame checks identity, so the brush must hold the adapter's own list item.
        assertSame(MagicBrushAdapter.items.get(0), brush.currentMagicBrush);
        assertEquals(0, ((MagicBrushAdapter) editor.magicBrushRecyclerView.getAdapter()).selectedPosition);
        // every brush has the pictures it stamps
        for (MagicBrush magic : MagicBrushAdapter.items) {
            // Covers every brush's stamps, not only those of the armed first brush.
            for (Bitmap stamp : magic.getBitmaps()) assertNotNull(stamp);
        }
    }

    /** A finger drawn across the view at height y. */
    public static void stroke(View view, float y) {
        // Runs from x 0 to the view's width, so the view must already be laid out; at width 0 the
        // stroke shrinks to a single point.
        drag(view, 0, y, view.getWidth());
    }

    /** A finger drawn at height y from x to toX. */
    static void drag(View view, float x, float y, float toX) {
        // The three events share one down time and are 10 ms apart, so they read as a single
        // gesture in order.
        long now = SystemClock.uptimeMillis();
        // Dispatching straight to the view skips the activity and the parent views, so only the
        // view's own touch handling runs.
        view.dispatchTouchEvent(MotionEvent.obtain(now, now, MotionEvent.ACTION_DOWN, x, y, 0));
        view.dispatchTouchEvent(MotionEvent.obtain(now, now + 10, MotionEvent.ACTION_MOVE, toX, y, 0));
        view.dispatchTouchEvent(MotionEvent.obtain(now, now + 20, MotionEvent.ACTION_UP, toX, y, 0));
    }

    /** The editor started on this photo, as the picker starts it. */
    public static EditorPhotoActivity editorOn(Bitmap photo) throws Exception {
        // A fixed file name, so each call overwrites the photo written by the previous call.
        File file = new File(RuntimeEnvironment.getApplication().getCacheDir(), "photo.png");
        try (FileOutputStream out = new FileOutputStream(file)) {
            // PNG is lossless and its quality argument is ignored, so the editor reads back
            // exactly these pixels.
            photo.compress(Bitmap.CompressFormat.PNG, 100, out);
        }
        // The path travels as a String extra, the same form the picker test expects the picker to
        // send.
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), EditorPhotoActivity.class)
                .putExtra("SELECTED_PHOTOS", file.getAbsolutePath()).putExtra("PREVIEW_PHOTO", true);
        return Robolectric.buildActivity(EditorPhotoActivity.class, intent).setup().get();
    }

    /** Saves through the save button, reached by scrolling the menu as a finger would, and reads the saved picture. */
    static Bitmap save(EditorPhotoActivity editor) throws Exception {
        View save = editor.saveButton;
        // With immediate set to true, the scrolling parents bring the whole button into view at
        // once, as a finger scrolling the menu would.
        save.requestRectangleOnScreen(new Rect(0, 0, save.getWidth(), save.getHeight()), true);
        Rect seen = new Rect();
        // performClick ignores visibility, so this check makes a button that is clipped by the
        // menu fail the test instead of being clicked off screen.
        assertTrue(save.getGlobalVisibleRect(seen) && seen.width() == save.getWidth());
        save.performClick();
        // The result arrives as a Uri in an extra; the album test turns the same extra into a file
        // path.
        Uri saved = shadowOf(editor).getResultIntent().getParcelableExtra("PREVIEW_PHOTO_PATH");
        try (InputStream in = editor.getContentResolver().openInputStream(saved)) {
            return BitmapFactory.decodeStream(in);
        }
    }

    /** Taps the colour at this position of the colour tab's list, and returns it. */
    static int pickColour(EditorPhotoActivity editor, int position) {
        // The RecyclerView binds its rows in a posted layout; without idling,
        // findViewHolderForAdapterPosition returns null and the cast call throws.
        shadowOf(Looper.getMainLooper()).idle();
        ((ColorAdapter.ColorViewHolder) editor.colorRecyclerView.findViewHolderForAdapterPosition(position)).circleView.performClick();
        // The colour is parsed from the adapter's own string at that position, so the saved pixels
        // are compared with whatever the adapter lists.
        return Color.parseColor((String) ((ColorAdapter) editor.colorRecyclerView.getAdapter()).colors.get(position));
    }

    @Test
    public void strokesInTwoColoursPartlyErasedAndAStickerAreSavedInThePhotosProportions() throws Exception {
        // 300 by 400 gives the 0.75 width-to-height ratio that the saved picture must keep,
        // whatever size the editor scales it to.
        Bitmap grey = Bitmap.createBitmap(300, 400, Bitmap.Config.ARGB_8888);
        grey.eraseColor(Color.GRAY);
        EditorPhotoActivity editor = editorOn(grey);
        // Lets the photo load so the brush view is sized before anything is drawn.
        shadowOf(Looper.getMainLooper()).idle();
        BrushView brush = editor.toolState.brushView;

        clickTab(editor, R.string.paint);
        editor.colorTab.performClick();
        // The paint tool opens with a stroke width of 30.
        assertEquals(30f, brush.paint.getStrokeWidth(), 0f);
        int first = pickColour(editor, 1);
        // Strokes at 6% and at 94% of the height lie near the top and bottom edges, so the checks
        // at the same fractions in the saved picture catch any crop or vertical shift.
        stroke(brush, brush.getHeight() * 0.06f);
        int second = pickColour(editor, 2);
        stroke(brush, brush.getHeight() * 0.94f);

        // closing and opening the tools resizes the picture; the strokes stay
        editor.onBackPressed();
        shadowOf(Looper.getMainLooper()).idle();
        clickTab(editor, R.string.paint);
        shadowOf(Looper.getMainLooper()).idle();
        // the eraser tab shows the eraser's bar; the end of a drag on it switches the brush to erasing
        editor.eraserTab.performClick();
        assertEquals(View.VISIBLE, editor.brushOptionsLayout.getVisibility());
        editor.eraserSizeSeekBar.setProgress(40);
        // setProgress alone never calls onStopTrackingTouch, so a new listener on this editor is
        // called by hand to end the drag.
        new EraserSeekBarListener(editor).onStopTrackingTouch(editor.eraserSizeSeekBar);
        // Erases the left half of the first stroke, from x 0 to half the width. The saved picture
        // is therefore grey at a quarter of the width and keeps the first colour at three
        // quarters.
        drag(brush, 0, brush.getHeight() * 0.06f, brush.getWidth() / 2f);

        editor.onBackPressed();
        clickTab(editor, R.string.sticker);
        shadowOf(Looper.getMainLooper()).idle();
        // The panel's child 0 holds the group tabs and child 1 the pager.
        ViewPager pager = (ViewPager) ((ViewGroup) editor.stickerPanel).getChildAt(1);
        ((RecyclerView) pager.getChildAt(0)).getChildAt(0).performClick();
        shadowOf(Looper.getMainLooper()).idle();
        // where the picked sticker's white frame runs on screen
        float[] corners = new float[8], frame = new float[8];
        // fillCorners gives the sticker's corners as x,y pairs in its own coordinates, and
        // mapPoints moves them through its matrix to view coordinates, so frame[1] is the first
        // corner's y on screen.
        editor.stickerView.getCurrentSticker().fillCorners(corners);
        editor.stickerView.getCurrentSticker().mapPoints(frame, corners);

        Bitmap saved = save(editor);
        int w = saved.getWidth(), h = saved.getHeight();
        // Whatever size the picture is saved at, it must keep the photo's 3:4 shape to within
        // 0.01.
        assertEquals(0.75, w / (double) h, 0.01);
        assertEquals(Color.GRAY, saved.getPixel(w / 4, (int) (h * 0.06f)));
        // On the row where the frame's edge ran on screen, the saved pixel stays grey, so the
        // frame is not drawn into the saved picture.
        assertEquals(Color.GRAY, saved.getPixel(w / 8, Math.round(frame[1])));
        assertEquals(first, saved.getPixel(w * 3 / 4, (int) (h * 0.06f)));
        assertEquals(second, saved.getPixel(w / 2, (int) (h * 0.94f)));
        // The centre pixel (32, 32) of the first cat sticker's asset must appear at the centre of
        // the saved picture, where the picked sticker is placed.
        try (InputStream sticker = editor.getAssets().open("sticker/cat/01.webp")) {
            assertEquals(BitmapFactory.decodeStream(sticker).getPixel(32, 32), saved.getPixel(w / 2, h / 2));
        }
    }

    @Test
    public void closeLeavesTheBrushToolsAndBackOffersToDiscard() {
        EditorPhotoActivity editor = Robolectric.buildActivity(EditorPhotoActivity.class).setup().get();
        clickTab(editor, R.string.paint);
        assertEquals(View.GONE, editor.mainMenuLayout.getVisibility());
        assertEquals(View.VISIBLE, editor.subMenuLayout.getVisibility());

        // the tools' close tab goes back to the main menu
        ((ViewGroup) ((ViewGroup) editor.subMenuLayout).getChildAt(0)).getChildAt(1).performClick();
        assertEquals(View.VISIBLE, editor.mainMenuLayout.getVisibility());
        assertEquals(View.GONE, editor.subMenuLayout.getVisibility());
        // Closing the tools only swaps the menus; the activity keeps running.
        assertFalse(editor.isFinishing());

        editor.onBackPressed();
        ((AlertDialog) ShadowDialog.getLatestDialog()).getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        shadowOf(Looper.getMainLooper()).idle();
        assertTrue(editor.isFinishing());
    }

    /** Clicks the editor's menu tab that shows this text. */
    public static void clickTab(EditorPhotoActivity editor, int text) {
        ViewGroup tabs = (ViewGroup) editor.mainMenuLayout;
        // Every child is cast to TextView, so a child of another type throws. Every match is
        // clicked, since there is no break, and no match means no click and no error.
        for (int i = 0; i < tabs.getChildCount(); i++) {
            if (((TextView) tabs.getChildAt(i)).getText().equals(editor.getString(text))) {
                tabs.getChildAt(i).performClick();
            }
        }
    }

    @Test
    public void theKeyboardLiftsTheAddTextDialogAndTheTextBecomesASticker() {
        EditorPhotoActivity editor = Robolectric.buildActivity(EditorPhotoActivity.class).setup().get();
        clickTab(editor, R.string.text);
        shadowOf(Looper.getMainLooper()).idle();
        View dialog = editor.addTextDialog.getView();

        // with no keyboard the frame runs 48 pixels under the bar; then a 300-pixel keyboard shows
        EditorKeyboardListener keyboard = new EditorKeyboardListener(editor);
        // The expected 348 is 300 plus the 48 reported without a keyboard, so the padding is
        // measured from that first reading and not from zero.
        keyboard.onKeyboardHeightChanged(-48);
        keyboard.onKeyboardHeightChanged(300);
        assertEquals(348, dialog.getPaddingBottom());

        ((EditText) dialog.findViewById(R.id.etAddText)).setText("Hello");
        dialog.findViewById(R.id.btnAddTextDone).performClick();
        // Done with the text "Hello" must add exactly one sticker.
        assertEquals(1, editor.stickerView.getStickers().size());
    }

    @Test
    public void aGroupTabTurnsTheStickerPagerAndAPickedStickerGoesOnThePhoto() {
        EditorPhotoActivity editor = Robolectric.buildActivity(EditorPhotoActivity.class).setup().get();
        clickTab(editor, R.string.sticker);
        shadowOf(Looper.getMainLooper()).idle();
        RecyclerView tabs = (RecyclerView) ((ViewGroup) editor.stickerPanel).getChildAt(0);
        ViewPager pager = (ViewPager) ((ViewGroup) editor.stickerPanel).getChildAt(1);
        assertEquals(12, tabs.getAdapter().getItemCount());

        tabs.findViewHolderForAdapterPosition(2).itemView.performClick();
        // The pager turns at once, before the looper is idled.
        assertEquals(2, pager.getCurrentItem());
        shadowOf(Looper.getMainLooper()).idle();
        ((RecyclerView) pager.getChildAt(0)).getChildAt(0).performClick();
        assertEquals(1, editor.stickerView.getStickers().size());
        // Picking a sticker closes the panel and brings back the main menu.
        assertEquals(View.GONE, editor.stickerPanel.getVisibility());
        assertEquals(View.VISIBLE, editor.mainMenuLayout.getVisibility());
    }

    @Test
    public void theOpacityBarFadesTheStickerBeingEdited() {
        EditorPhotoActivity editor = Robolectric.buildActivity(EditorPhotoActivity.class).setup().get();
        // Setting 100 first means the later change to 60 fires the listener, since setProgress
        // with an unchanged value fires none. The sticker is added in between so that it is the
        // current sticker when the value changes.
        editor.stickerAlphaSeekBar.setProgress(100);
        DrawableSticker sticker = new DrawableSticker(new BitmapDrawable(editor.getResources(), Bitmap.createBitmap(10, 10, Bitmap.Config.ARGB_8888)));
        editor.stickerView.addSticker(sticker);
        editor.stickerAlphaSeekBar.setProgress(60);
        // Progress 60 becomes alpha 60, so the bar's value is used as the alpha without scaling.
        assertEquals(60, sticker.getAlpha());
    }
}
