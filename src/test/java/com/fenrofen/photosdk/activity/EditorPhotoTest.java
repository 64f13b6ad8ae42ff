package com.fenrofen.photosdk.activity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;

import android.view.View;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import app.colors.MagicBrushAdapter;
import brush.BrushView;

/** Job 13: the editor's magic tab arms the first magic brush and shows the brush list. */
@RunWith(RobolectricTestRunner.class)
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
}
