package com.fenrofen.photosdk.activity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.DialogInterface;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Color;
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
import app.callbacks.KeyboardHeightListener2;
import app.colors.ColorAdapter;
import app.colors.MagicBrushAdapter;
import brush.BrushView;
import sticker.core.DrawableSticker;
import remove.backgroundchanger.photoeditor.R;
import testing.MediaStoreProvider;

/** Job 13, the editor: the magic tab arms the first magic brush; a colour stroke is saved, and the eraser takes it off; the brush tools close back to the menu, and back offers to discard; the keyboard lifts the add-text dialog, whose text becomes a sticker; a sticker group's tab turns the pager, and a picked sticker goes on the photo; the opacity bar fades the current sticker. */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class EditorPhotoTest {
    @Test
    public void theMagicTabArmsTheFirstMagicBrush() {
        EditorPhotoActivity editor = Robolectric.buildActivity(EditorPhotoActivity.class).setup().get();
        editor.magicTab.performClick();

        assertEquals(View.VISIBLE, editor.magicBrushRecyclerView.getVisibility());
        assertEquals(View.GONE, editor.colorRecyclerView.getVisibility());
        BrushView brush = editor.toolState.brushView;
        assertEquals(BrushView.MODE_MAGIC, brush.drawMode);
        assertTrue(brush.isEnabled());
        assertSame(MagicBrushAdapter.items.get(0), brush.currentMagicBrush);
        assertEquals(0, ((MagicBrushAdapter) editor.magicBrushRecyclerView.getAdapter()).selectedPosition);
    }

    /** A finger drawn across the view at height y. */
    public static void stroke(View view, float y) {
        long now = SystemClock.uptimeMillis();
        view.dispatchTouchEvent(MotionEvent.obtain(now, now, MotionEvent.ACTION_DOWN, 0, y, 0));
        view.dispatchTouchEvent(MotionEvent.obtain(now, now + 10, MotionEvent.ACTION_MOVE, view.getWidth(), y, 0));
        view.dispatchTouchEvent(MotionEvent.obtain(now, now + 20, MotionEvent.ACTION_UP, view.getWidth(), y, 0));
    }

    /** The editor started on this photo, as the picker starts it. */
    public static EditorPhotoActivity editorOn(Bitmap photo) throws Exception {
        File file = new File(RuntimeEnvironment.getApplication().getCacheDir(), "photo.png");
        try (FileOutputStream out = new FileOutputStream(file)) {
            photo.compress(Bitmap.CompressFormat.PNG, 100, out);
        }
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), EditorPhotoActivity.class)
                .putExtra("SELECTED_PHOTOS", file.getAbsolutePath()).putExtra("PREVIEW_PHOTO", true);
        return Robolectric.buildActivity(EditorPhotoActivity.class, intent).setup().get();
    }

    /** Saves through the save button and reads the pixel at (100, y) of the saved picture. */
    static int savedPixel(EditorPhotoActivity editor, int y) throws Exception {
        editor.saveButton.performClick();
        Uri saved = shadowOf(editor).getResultIntent().getParcelableExtra("PREVIEW_PHOTO_PATH");
        try (InputStream in = editor.getContentResolver().openInputStream(saved)) {
            return BitmapFactory.decodeStream(in).getPixel(100, y);
        }
    }

    @Test
    public void aColourStrokeIsSavedAndTheEraserTakesItOff() throws Exception {
        Robolectric.setupContentProvider(MediaStoreProvider.class, "media");
        Bitmap white = Bitmap.createBitmap(300, 300, Bitmap.Config.ARGB_8888);
        white.eraseColor(Color.WHITE);
        EditorPhotoActivity editor = editorOn(white);
        shadowOf(Looper.getMainLooper()).idle();

        editor.paintTab.performClick();
        editor.colorTab.performClick();
        assertEquals(30f, editor.toolState.brushView.paint.getStrokeWidth(), 0f);
        shadowOf(Looper.getMainLooper()).idle();
        ColorAdapter colors = (ColorAdapter) editor.colorRecyclerView.getAdapter();
        ((ColorAdapter.ColorViewHolder) editor.colorRecyclerView.findViewHolderForAdapterPosition(1)).circleView.performClick();
        int picked = Color.parseColor((String) colors.colors.get(1));

        stroke(editor.toolState.brushView, 60);
        assertEquals(picked, savedPixel(editor, 60));

        editor.eraserSizeSeekBar.setProgress(40);
        // the end of a drag on the eraser bar switches the brush to erasing
        new EraserSeekBarListener(editor).onStopTrackingTouch(editor.eraserSizeSeekBar);
        stroke(editor.toolState.brushView, 60);
        assertEquals(Color.WHITE, savedPixel(editor, 60));
    }

    @Test
    public void closeLeavesTheBrushToolsAndBackOffersToDiscard() {
        EditorPhotoActivity editor = Robolectric.buildActivity(EditorPhotoActivity.class).setup().get();
        editor.paintTab.performClick();
        assertEquals(View.GONE, editor.mainMenuLayout.getVisibility());
        assertEquals(View.VISIBLE, editor.subMenuLayout.getVisibility());

        // the tools' close tab goes back to the main menu
        ((ViewGroup) ((ViewGroup) editor.subMenuLayout).getChildAt(0)).getChildAt(1).performClick();
        assertEquals(View.VISIBLE, editor.mainMenuLayout.getVisibility());
        assertEquals(View.GONE, editor.subMenuLayout.getVisibility());
        assertFalse(editor.isFinishing());

        editor.onBackPressed();
        ((AlertDialog) ShadowDialog.getLatestDialog()).getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        shadowOf(Looper.getMainLooper()).idle();
        assertTrue(editor.isFinishing());
    }

    /** Clicks the editor's menu tab that shows this text. */
    public static void clickTab(EditorPhotoActivity editor, int text) {
        ViewGroup tabs = (ViewGroup) editor.mainMenuLayout;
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
        View dialog = editor.progressTracker.getView();

        // with no keyboard the frame runs 48 pixels under the bar; then a 300-pixel keyboard shows
        KeyboardHeightListener2 keyboard = new KeyboardHeightListener2(editor);
        keyboard.onKeyboardHeightChanged(-48);
        keyboard.onKeyboardHeightChanged(300);
        assertEquals(348, dialog.getPaddingBottom());

        ((EditText) dialog.findViewById(R.id.etAddText)).setText("Hello");
        dialog.findViewById(R.id.btnAddTextDone).performClick();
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
        assertEquals(2, pager.getCurrentItem());
        shadowOf(Looper.getMainLooper()).idle();
        ((RecyclerView) pager.getChildAt(0)).getChildAt(0).performClick();
        assertEquals(1, editor.stickerView.getStickers().size());
        assertEquals(View.GONE, editor.stickerPanel.getVisibility());
        assertEquals(View.VISIBLE, editor.mainMenuLayout.getVisibility());
    }

    @Test
    public void theOpacityBarFadesTheStickerBeingEdited() {
        EditorPhotoActivity editor = Robolectric.buildActivity(EditorPhotoActivity.class).setup().get();
        editor.stickerAlphaSeekBar.setProgress(100);
        DrawableSticker sticker = new DrawableSticker(new BitmapDrawable(editor.getResources(), Bitmap.createBitmap(10, 10, Bitmap.Config.ARGB_8888)));
        editor.stickerView.addSticker(sticker);
        editor.stickerAlphaSeekBar.setProgress(60);
        assertEquals(60, sticker.getAlpha());
    }
}
