package com.fenrofen.photosdk.activity;

import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.os.Bundle;

import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatActivity;

import com.fenrofen.photosdk.features.puzzle.PuzzleView;

import java.util.ArrayList;
import java.util.List;

import app.callbacks.ClickHandler;
import app.callbacks.KeyboardHeightListener;
import keyboard.KeyboardListenerUtil;
import progress.ProgressTracker;
import remove.backgroundchanger.photoeditor.R;
import sticker.StickerView;

/** The collage of the photo SDK: the picked photos side by side in a grid, with stickers and text. */
public class CollagePhotoActivity extends AppCompatActivity {
    public static CollagePhotoActivity instance;
    public List<String> imagePaths = new ArrayList<>();
    public PuzzleView collageView;
    public StickerView stickerView;
    public ProgressTracker progressTracker;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        instance = this;
        ArrayList<String> paths = getIntent().getStringArrayListExtra("SELECTED_PHOTOS");
        if (paths != null) {
            imagePaths = paths;
        }
        collageView = new PuzzleView(this);
        stickerView = collageView;
        List<Bitmap> bitmaps = new ArrayList<>();
        for (String path : imagePaths) {
            Bitmap bitmap = BitmapFactory.decodeFile(path);
            if (bitmap != null) {
                bitmaps.add(bitmap);
            }
        }
        collageView.setColumns(Math.max(1, Math.min(3, bitmaps.size())));
        collageView.setPhotos(bitmaps);
        LinearLayout screen = new LinearLayout(this);
        screen.setOrientation(LinearLayout.VERTICAL);
        screen.addView(collageView, new LinearLayout.LayoutParams(-1, 0, 1f));
        TextView text = new TextView(this);
        text.setText(R.string.text);
        text.setPadding(24, 12, 24, 12);
        text.setOnClickListener(new ClickHandler(this, 0));
        screen.addView(text);
        setContentView(screen);
        KeyboardListenerUtil.addKeyboardListener(this, new KeyboardHeightListener(this));
    }

    /** Replaces the selected cell's photo with the one picked for it. */
    public final class LoadPhotosTask {
        public void execute(String path) {
            Bitmap bitmap = BitmapFactory.decodeFile(path);
            if (bitmap != null) {
                collageView.replaceImage(bitmap);
            }
        }
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        if (instance == this) {
            instance = null;
        }
    }
}
