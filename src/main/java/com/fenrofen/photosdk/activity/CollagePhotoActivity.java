package com.fenrofen.photosdk.activity;

import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.os.Bundle;

import androidx.appcompat.app.AppCompatActivity;

import com.fenrofen.photosdk.features.puzzle.PuzzleView;

import java.util.ArrayList;
import java.util.List;

import progress.ProgressTracker;
import sticker.StickerView;

/** The collage of the photo SDK: the picked photos side by side in a grid, with stickers. */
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
        setContentView(collageView);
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
