/*
 * Robolectric tests of the collage screen with native graphics. collageOf writes one small
 * portrait PNG per photo to the cache and registers Picasso's provider by hand. It then starts the
 * screen with their paths and waits until every photo has loaded. The tests click the tools and
 * menu by child index and run the photo picker from the intent the screen started. They decode the
 * saved picture from the result Uri to check real pixels.
 */
package com.fenrofen.photosdk.activity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;
import static remove.backgroundchanger.photoeditor.ui.main.MainScreenTest.await;

import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Color;
import android.graphics.RectF;
import android.graphics.drawable.BitmapDrawable;
import android.net.Uri;
import android.os.Looper;
import android.os.SystemClock;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;

import com.fenrofen.photosdk.photopicker.PhotoPickerActivity;
import com.fenrofen.photosdk.photopicker.PhotoPickerTest;
import com.squareup.picasso.PicassoProvider;

import java.io.File;
import java.io.FileOutputStream;
import java.io.InputStream;
import java.util.ArrayList;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.GraphicsMode;

import app.util.PermissionsKt;
import picker.PhotoGridAdapter;
import remove.backgroundchanger.photoeditor.R;
import testing.MediaStoreProvider;

/** The collage: the picked photos fill its cells, in the columns chosen; the first blurred is the background; a photo tapped in the picker replaces the selected cell, and the saved picture holds both; its text button adds a typed text as a sticker, saved without its frame, and closing it empty leaves. */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class CollagePhotoTest {
    /**
     * One colour per photo, so collageOf accepts at most three photos.
     */
    private static final int[] COLOURS = {Color.RED, Color.GREEN, Color.BLUE};
    private CollagePhotoActivity collage;

    private void open(int count) throws Exception {
        collage = collageOf(count);
    }

    /** A collage of this many photos, once they have loaded. */
    static CollagePhotoActivity collageOf(int count) throws Exception {
        ArrayList<String> paths = new ArrayList<>();
        for (int i = 0; i < count; i++) {
            File photo = new File(RuntimeEnvironment.getApplication().getCacheDir(), "photo" + i + ".png");
            // portrait photos
            Bitmap bitmap = Bitmap.createBitmap(40, 60, Bitmap.Config.ARGB_8888);
            // Each photo is 40 by 60, a 2:3 portrait, in one colour, so a single pixel anywhere
            // identifies which photo it is.
            bitmap.eraseColor(COLOURS[i]);
            try (FileOutputStream out = new FileOutputStream(photo)) {
                bitmap.compress(Bitmap.CompressFormat.PNG, 100, out);
            }
            paths.add(photo.getAbsolutePath());
        }
        // Android starts the manifest's providers, Robolectric doesn't
        Robolectric.setupContentProvider(PicassoProvider.class, "remove.backgroundchanger.photoeditor.com.squareup.picasso");
        // Starts the screen with the photo paths in its SELECTED_PHOTOS list extra.
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), CollagePhotoActivity.class)
                .putStringArrayListExtra("SELECTED_PHOTOS", paths);
        CollagePhotoActivity collage = Robolectric.buildActivity(CollagePhotoActivity.class, intent).setup().get();
        // Photos load asynchronously, so the helper waits for all of them before returning.
        await(() -> collage.collageView.getPhotos().size() == count);
        return collage;
    }

    private View openText() throws Exception {
        open(2);
        ((ViewGroup) collage.menuLayout).getChildAt(0).performClick();
        // Idling the looper lets the text dialog's fragment be added, so its view exists when
        // returned.
        shadowOf(Looper.getMainLooper()).idle();
        return collage.addTextDialog.getView();
    }

    @Test
    public void twoColumnsOfThreePhotosFillTheFourthCellWithTheFirstAndTheBlurFillsTheBackground() throws Exception {
        open(3);
        // The puzzle layout reports 3 columns for three photos.
        assertEquals(3, collage.puzzleLayout.columns);
        // each photo comes in at the collage's image size, in its own proportions
        assertEquals(collage.imageSize, collage.collageView.getPhotos().get(0).getHeight());
        // A 40 by 60 photo scaled to height imageSize gets width imageSize * 2 / 3; for example,
        // 900 high gives 600 wide. The delta of 1 allows for rounding.
        assertEquals(collage.imageSize * 2 / 3, collage.collageView.getPhotos().get(0).getWidth(), 1);

        ((ViewGroup) collage.toolsList).getChildAt(1).performClick();
        // The second tool adds a fourth cell, filled with the first photo's own bitmap object,
        // which assertSame checks.
        await(() -> collage.collageView.getPhotos().size() == 4);
        assertSame(collage.collageView.getPhotos().get(0), collage.collageView.getPhotos().get(3));

        ((ViewGroup) collage.menuLayout).getChildAt(1).performClick();
        // The second menu item sets a blurred background. The test waits until the background is a
        // bitmap drawable, then compares its width with the first photo's.
        await(() -> collage.collageView.getBackground() instanceof BitmapDrawable);
        assertEquals(collage.collageView.getPhotos().get(0).getWidth(), ((BitmapDrawable) collage.collageView.getBackground()).getBitmap().getWidth());
    }

    @Test
    public void aPhotoTappedInThePickerReplacesTheSelectedCellAndTheSavedPictureHoldsBoth() throws Exception {
        open(2);
        RectF second = collage.collageView.cellBounds(1);
        long now = SystemClock.uptimeMillis();
        // A down at the centre of the second cell's bounds selects that cell as the one to
        // replace.
        collage.collageView.dispatchTouchEvent(MotionEvent.obtain(now, now, MotionEvent.ACTION_DOWN, second.centerX(), second.centerY(), 0));
        ((ViewGroup) collage.menuLayout).getChildAt(2).performClick();
        // The picker below is built from the intent the collage started, so its choice returns to
        // this collage.
        Intent pick = shadowOf(collage).getNextStartedActivity();

        // A provider under the media authority serves the photo list the picker queries. insert
        // adds a row for the new file, which is then written as a 7 by 7 yellow PNG.
        Robolectric.setupContentProvider(MediaStoreProvider.class, "media");
        PhotoPickerTest.insert("DCIM/Camera", "new.png");
        Bitmap yellow = Bitmap.createBitmap(7, 7, Bitmap.Config.ARGB_8888);
        yellow.eraseColor(Color.YELLOW);
        try (FileOutputStream out = new FileOutputStream(new File(collage.getFilesDir(), "DCIM/Camera/new.png"))) {
            yellow.compress(Bitmap.CompressFormat.PNG, 100, out);
        }
        // Granting the permissions first lets the picker load without a permission prompt.
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(PermissionsKt.requiredPermissions());
        PhotoPickerActivity picker = Robolectric.buildActivity(PhotoPickerActivity.class, pick).setup().get();
        // More than one item means the grid holds the camera cell plus at least the new photo.
        await(() -> picker.pickerFragment.gridAdapter != null && picker.pickerFragment.gridAdapter.getItemCount() > 1);
        // Measuring and laying out the grid at 320 by 400 creates its view holders, which
        // findViewHolderForAdapterPosition needs.
        picker.pickerFragment.grid.measure(0, 0);
        picker.pickerFragment.grid.layout(0, 0, 320, 400);
        // the first cell is the camera's
        ((PhotoGridAdapter.PhotoViewHolder) picker.pickerFragment.grid.findViewHolderForAdapterPosition(1)).photo.performClick();

        // A width of 7 shows the second cell now holds the yellow photo. The tap also closed the
        // picker.
        assertEquals(7, collage.collageView.getPhotos().get(1).getWidth());
        assertTrue(picker.isFinishing());

        // the saved picture holds the first cell's photo (red or green, as Picasso delivered them)
        // and the new one, side by side
        int first = collage.collageView.getPhotos().get(0).getPixel(0, 0);
        assertTrue(first == Color.RED || first == Color.GREEN);
        collage.saveButton.performClick();
        Uri saved = shadowOf(collage).getResultIntent().getData();
        try (InputStream in = collage.getContentResolver().openInputStream(saved)) {
            Bitmap picture = BitmapFactory.decodeStream(in);
            // Points a quarter and three quarters across, at half height, fall in the left and
            // right cells of the saved picture.
            assertEquals(first, picture.getPixel(picture.getWidth() / 4, picture.getHeight() / 2));
            assertEquals(Color.YELLOW, picture.getPixel(picture.getWidth() * 3 / 4, picture.getHeight() / 2));
        }
    }

    @Test
    public void aTypedTextBecomesASticker() throws Exception {
        View dialog = openText();
        ((EditText) dialog.findViewById(R.id.etAddText)).setText("Hello");
        // Done with Hello typed adds exactly one sticker.
        dialog.findViewById(R.id.btnAddTextDone).performClick();
        assertEquals(1, collage.collageView.getStickers().size());

        // the text's white frame stays out of the saved picture: along its top, the first cell keeps its colour
        float[] corners = new float[8], frame = new float[8];
        // The sticker's first corner, mapped to view space, gives the y of the frame's top edge;
        // the saved picture is read along that row.
        collage.collageView.getCurrentSticker().fillCorners(corners);
        collage.collageView.getCurrentSticker().mapPoints(frame, corners);
        collage.saveButton.performClick();
        try (InputStream in = collage.getContentResolver().openInputStream(shadowOf(collage).getResultIntent().getData())) {
            Bitmap picture = BitmapFactory.decodeStream(in);
            // Finding the first photo's colour on that row shows the frame was not drawn into the
            // saved picture.
            assertEquals(collage.collageView.getPhotos().get(0).getPixel(0, 0), picture.getPixel(picture.getWidth() / 4, Math.round(frame[1])));
        }
    }

    @Test
    public void closingTheTextEmptyOnACollageWithoutStickersLeaves() throws Exception {
        // Done with no text, on a collage with no stickers, ends the screen, as isFinishing
        // confirms.
        openText().findViewById(R.id.btnAddTextDone).performClick();
        shadowOf(Looper.getMainLooper()).idle();
        assertTrue(collage.isFinishing());
    }
}
