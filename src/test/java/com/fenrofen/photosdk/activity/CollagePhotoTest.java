package com.fenrofen.photosdk.activity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.graphics.Bitmap;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;

import java.io.File;
import java.io.FileOutputStream;
import java.util.ArrayList;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import remove.backgroundchanger.photoeditor.R;

/** Job 13, the collage: the picked photos fill its cells; its text button adds a typed text as a sticker, and closing it empty leaves. */
@RunWith(RobolectricTestRunner.class)
public class CollagePhotoTest {
    private CollagePhotoActivity collage;

    private View openText() throws Exception {
        ArrayList<String> paths = new ArrayList<>();
        for (int i = 0; i < 2; i++) {
            File photo = new File(RuntimeEnvironment.getApplication().getCacheDir(), "photo" + i + ".png");
            try (FileOutputStream out = new FileOutputStream(photo)) {
                Bitmap.createBitmap(40, 40, Bitmap.Config.ARGB_8888).compress(Bitmap.CompressFormat.PNG, 100, out);
            }
            paths.add(photo.getAbsolutePath());
        }
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), CollagePhotoActivity.class)
                .putStringArrayListExtra("SELECTED_PHOTOS", paths);
        collage = Robolectric.buildActivity(CollagePhotoActivity.class, intent).setup().get();
        assertEquals(2, collage.collageView.getPhotos().size());
        ViewGroup screen = (ViewGroup) collage.collageView.getParent();
        screen.getChildAt(1).performClick();
        shadowOf(Looper.getMainLooper()).idle();
        return collage.progressTracker.getView();
    }

    @Test
    public void aTypedTextBecomesASticker() throws Exception {
        View dialog = openText();
        ((EditText) dialog.findViewById(R.id.etAddText)).setText("Hello");
        dialog.findViewById(R.id.btnAddTextDone).performClick();
        assertEquals(1, collage.collageView.getStickers().size());
    }

    @Test
    public void closingTheTextEmptyOnACollageWithoutStickersLeaves() throws Exception {
        openText().findViewById(R.id.btnAddTextDone).performClick();
        shadowOf(Looper.getMainLooper()).idle();
        assertTrue(collage.isFinishing());
    }
}
