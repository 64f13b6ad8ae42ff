/*
 * Reads the picked paths from the SELECTED_PHOTOS extra, builds the whole screen in code, and
 * starts with as many columns as there are photos, capped at three. Choosing a column count
 * rebuilds the PuzzleLayout and runs the photo load again. The blur button and the replace flow
 * act on the PuzzleView's current photos. The static instance holds the live activity between
 * onCreate and onDestroy. Save captures the collage view and returns its URI as the result.
 */
package com.fenrofen.photosdk.activity;

import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.drawable.BitmapDrawable;
import android.net.Uri;
import android.os.Bundle;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatActivity;

import com.fenrofen.photosdk.features.puzzle.PuzzleLayout;
import com.fenrofen.photosdk.features.puzzle.PuzzleView;
import com.fenrofen.photosdk.photopicker.PhotoPickerActivity;
import com.squareup.picasso.Target;

import java.io.IOException;
import java.util.ArrayList;
import java.util.List;

import app.callbacks.BlurBackgroundTask;
import app.callbacks.ClickHandler;
import app.callbacks.CollageKeyboardListener;
import app.callbacks.PhotoLoadTask;
import app.ui.BitmapUtil;
import images.Images;
import keyboard.KeyboardListenerUtil;
import editor.AddTextDialog;
import remove.backgroundchanger.photoeditor.R;
import sticker.StickerView;

/**
 * The collage of the photo SDK: the picked photos in a grid of one to three columns, with stickers
 * and text, a cell's photo replaced from the picker, the first photo blurred as background on
 * request, saved as one picture.
 */
public class CollagePhotoActivity extends AppCompatActivity {
    public static CollagePhotoActivity instance;
    public List<String> imagePaths = new ArrayList<>();
    public PuzzleView collageView;
    public StickerView stickerView;
    public AddTextDialog addTextDialog;
    public PuzzleLayout puzzleLayout;
    /** The loads under way; Picasso holds its targets only weakly. */
    public final List<Target> targets = new ArrayList<>();
    /** The side of the square each photo is loaded to fit. */
    public int imageSize;
    public View topBar;
    public View bottomBar;
    public View menuLayout;
    public View saveButton;
    public View backButton;
    public View toolsList;
    private ProgressBar loading;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        instance = this;
        ArrayList<String> paths = getIntent().getStringArrayListExtra("SELECTED_PHOTOS");
        // Without the extra the list stays empty, and the grid still gets one column and one row.
        if (paths != null) {
            imagePaths = paths;
        }
        // Loads are sized to the screen width in pixels.
        imageSize = getResources().getDisplayMetrics().widthPixels;
        collageView = new PuzzleView(this);
        // The collage view is also the sticker view, so stickers are drawn into the same view that
        // save captures.
        stickerView = collageView;
        LinearLayout screen = new LinearLayout(this);
        screen.setOrientation(LinearLayout.VERTICAL);
        LinearLayout top = new LinearLayout(this);
        backButton = button(top, getString(R.string.close));
        backButton.setOnClickListener(v -> onBackPressed());
        saveButton = button(top, getString(R.string.save));
        saveButton.setOnClickListener(v -> save());
        topBar = top;
        screen.addView(top);
        // Zero height with weight 1 lets the collage take all the height the bars leave.
        screen.addView(collageView, new LinearLayout.LayoutParams(-1, 0, 1f));
        loading = new ProgressBar(this);
        loading.setVisibility(View.GONE);
        screen.addView(loading);
        LinearLayout bottom = new LinearLayout(this);
        bottom.setOrientation(LinearLayout.VERTICAL);
        LinearLayout menu = new LinearLayout(this);
        button(menu, getString(R.string.text)).setOnClickListener(new ClickHandler(this, 0));
        button(menu, getString(R.string.blur)).setOnClickListener(v -> blurBackground());
        // the picker, opened from here, puts the photo tapped in it into the selected cell
        button(menu, getString(R.string.replace)).setOnClickListener(v ->
                startActivity(new Intent(this, PhotoPickerActivity.class).putExtra("MAIN_ACTIVITY", true)));
        menuLayout = menu;
        LinearLayout layouts = new LinearLayout(this);
        for (int columns = 1; columns <= 3; columns++) {
            // A copy per pass, since the lambda can capture only an effectively final local.
            int chosen = columns;
            button(layouts, getString(R.string.collage_columns, columns)).setOnClickListener(v -> setColumns(chosen));
        }
        toolsList = layouts;
        bottom.addView(menu);
        bottom.addView(layouts);
        bottomBar = bottom;
        screen.addView(bottom);
        setContentView(screen);
        KeyboardListenerUtil.addKeyboardListener(this, new CollageKeyboardListener(this));
        // Starting columns: no photos gives 1, two photos give 2, five give 3.
        setColumns(Math.max(1, Math.min(3, imagePaths.size())));
    }

    private TextView button(LinearLayout bar, String text) {
        TextView button = new TextView(this);
        button.setText(text);
        button.setPadding(24, 12, 24, 12);
        bar.addView(button);
        return button;
    }

    /** Lays the photos out again in this many columns, with as many rows as they need. */
    public void setColumns(int columns) {
        // Rows round up: 5 photos in 3 columns need (5 + 2) / 3 = 2 rows, and with no photos the
        // row count stays 1.
        puzzleLayout = new PuzzleLayout(columns, Math.max(1, (imagePaths.size() + columns - 1) / columns));
        collageView.setColumns(columns);
        // The cells are emptied before the load task runs, so the previous layout's photos are
        // dropped.
        collageView.setPhotos(new ArrayList<>());
        new PhotoLoadTask(this, 0).run();
    }

    public void showLoading(boolean show) {
        loading.setVisibility(show ? View.VISIBLE : View.GONE);
    }

    /** The first photo, blurred, becomes the background between the cells. */
    private void blurBackground() {
        // With no photos loaded, the button does nothing.
        if (!collageView.getPhotos().isEmpty()) {
            BitmapDrawable first = new BitmapDrawable(getResources(), collageView.getPhotos().get(0));
            new BlurBackgroundTask(this, new Images.DrawableHolder(first)).execute();
        }
    }

    /** Saves the collage with its stickers and hands the saved picture back. */
    private void save() {
        // No sticker is left in handling while the view is captured.
        stickerView.setHandlingSticker(null);
        try {
            Uri uri = BitmapUtil.saveView(this, collageView);
            // A null URI changes nothing, and the screen stays open.
            if (uri != null) {
                setResult(RESULT_OK, new Intent().setData(uri));
                finish();
            }
        } catch (IOException e) {
            // On failure the result is set to cancelled, but the activity is not finished.
            setResult(RESULT_CANCELED);
        }
    }

    /** Replaces the selected cell's photo with the one picked for it. */
    public final class LoadPhotosTask {
        public void execute(String path) {
            // An unreadable path decodes to null and leaves the cell as it was.
            Bitmap bitmap = BitmapFactory.decodeFile(path);
            if (bitmap != null) {
                collageView.replaceImage(bitmap);
            }
        }
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // If an older instance is destroyed after a newer one has started, the newer one stays in
        // place.
        if (instance == this) {
            instance = null;
        }
    }
}
