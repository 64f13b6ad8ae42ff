/*
 * Builds the editor screen in code around a PhotoEditorView. From top to bottom it holds the
 * picture in a centring container, the scrolling main menu, the hidden brush tools, the hidden
 * sticker panel and a sticker opacity bar. Many taps go to numbered listener classes that hold
 * this activity. The tools and the panel replace the main menu while open, and back restores it.
 * Brush settings reach the drawing layer through toolState and the template paint. Splash and blur
 * render a copy of the photo for SplashDialog. Save captures the editor view first and only then
 * shows the interstitial.
 */
package com.fenrofen.photosdk.activity;

import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Canvas;
import android.graphics.ColorMatrix;
import android.graphics.ColorMatrixColorFilter;
import android.graphics.Paint;
import android.graphics.drawable.BitmapDrawable;
import android.net.Uri;
import android.os.Bundle;
import android.graphics.Color;
import android.view.Gravity;
import android.view.View;
import android.view.animation.TranslateAnimation;
import android.widget.FrameLayout;
import android.widget.HorizontalScrollView;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.SeekBar;
import android.widget.TextView;

import androidx.appcompat.app.AlertDialog;
import androidx.appcompat.app.AppCompatActivity;
import androidx.core.content.ContextCompat;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewpager.widget.ViewPager;

import com.fenrofen.photosdk.features.stickerui.RecyclerTabLayout;
import com.fenrofen.photosdk.features.stickerui.StickerPagerAdapter;
import com.fenrofen.photosdk.features.stickerui.StickerTabListAdapter;

import ads.AdDisplayManager;
import app.callbacks.ActionClickListener2;
import app.callbacks.ActionTouchListener;
import app.callbacks.AdsCloseCallback;
import app.callbacks.DismissOnClickListener;
import app.callbacks.BrushSizeSeekBarListener;
import app.callbacks.EditorClickListener2;
import app.callbacks.EditorActionClickListener;
import app.callbacks.EditorClickListener;
import app.callbacks.EraserSeekBarListener;
import app.callbacks.FinishOnClickListener;
import app.callbacks.EditorKeyboardListener;
import app.callbacks.StickerSeekBarListener;
import app.colors.ColorAdapter;
import app.colors.ColorSelectionListener;
import app.colors.MagicBrushAdapter;
import app.colors.PickerController;
import app.splash.SplashDialog;
import brush.PhotoEditorView;
import brush.EditorToolState;
import databinding.EditorPhotoBinding;
import keyboard.KeyboardListenerUtil;

import java.io.IOException;

import app.ui.BitmapUtil;
import app.util.AppUtils;
import remove.backgroundchanger.photoeditor.R;
import editor.AddTextDialog;
import sticker.StickerView;
import sticker.core.DrawableSticker;
import tools.EditMode;
import util.BlurUtil;

/**
 * The photo editor of the photo SDK: the picked photo with a drawing layer and stickers over it.
 * Its menu opens the brush tools (colour and magic brushes, eraser), the splash and blur dialogs,
 * add text, the sticker panel and compare; save hands the picture back past the interstitial gate.
 */
public class EditorPhotoActivity extends AppCompatActivity implements PickerController, ColorSelectionListener, SplashDialog.EditorHost,
        StickerPagerAdapter.StickerListener {
    public ImageView photoView;
    public StickerView stickerView;
    public FrameLayout imageContainer;
    public AddTextDialog addTextDialog;
    public String photoPath;
    public EditorPhotoBinding binding;
    public PhotoEditorView photoEditorView;
    public EditorToolState toolState;
    public SeekBar brushSizeSeekBar;
    public SeekBar eraserSizeSeekBar;
    public SeekBar stickerAlphaSeekBar;
    public TextView saveButton;
    public RecyclerView colorRecyclerView;
    public RecyclerView magicBrushRecyclerView;
    public View brushOptionsLayout;
    public ImageView brushIcon;
    public TextView magicTab;
    public TextView eraserTab;
    public TextView colorTab;
    public EditMode currentMode = EditMode.NONE;
    public View mainMenuLayout;
    public View subMenuLayout;
    public View stickerPanel;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        Intent intent = getIntent();
        // the picker hands over one path; PREVIEW_PHOTO only flags that it came from the picker
        photoPath = intent.getStringExtra("SELECTED_PHOTOS");
        photoEditorView = new PhotoEditorView(this);
        // the picture keeps the photo's proportions, centred in the space above the menu
        imageContainer = new FrameLayout(this);
        // Wrap-content size lets the editor view measure itself to the photo's proportions inside
        // the container, which centres it.
        imageContainer.addView(photoEditorView, new FrameLayout.LayoutParams(-2, -2, Gravity.CENTER));
        photoView = photoEditorView.photoView;
        // Nothing is set when no path was passed.
        if (photoPath != null) {
            photoView.setImageBitmap(BitmapFactory.decodeFile(photoPath));
        }
        stickerView = photoEditorView.stickerView;
        binding = new EditorPhotoBinding(imageContainer, photoEditorView);
        // toolState wraps the same drawing layer the editor view holds, so its mode and enable
        // calls act on what is shown.
        toolState = new EditorToolState(photoEditorView.brushView);
        LinearLayout screen = new LinearLayout(this);
        screen.setOrientation(LinearLayout.VERTICAL);
        screen.addView(imageContainer, new LinearLayout.LayoutParams(-1, 0, 1f));
        // the main menu, a row that scrolls, and the brush tools that its paint tab slides up in its place
        LinearLayout tabs = new LinearLayout(this);
        HorizontalScrollView menu = new HorizontalScrollView(this);
        menu.addView(tabs);
        LinearLayout tools = new LinearLayout(this);
        tools.setOrientation(LinearLayout.VERTICAL);
        LinearLayout toolTabs = new LinearLayout(this);
        brushIcon = new ImageView(this);
        toolTabs.addView(brushIcon);
        tab(toolTabs, R.string.close).setOnClickListener(new EditorClickListener(this, 0));
        colorTab = tab(toolTabs, R.string.color);
        magicTab = tab(toolTabs, R.string.magic);
        magicTab.setOnClickListener(new ActionClickListener2(this, 0));
        colorTab.setOnClickListener(new EditorClickListener2(this, 1));
        eraserTab = tab(toolTabs, R.string.eraser);
        eraserTab.setOnClickListener(v -> showEraserOptions());
        tab(tabs, R.string.paint).setOnClickListener(new EditorClickListener(this, 1));
        tab(tabs, R.string.splash).setOnClickListener(v -> openSplashDialog(true));
        tab(tabs, R.string.blur).setOnClickListener(v -> openSplashDialog(false));
        tab(tabs, R.string.text).setOnClickListener(new EditorActionClickListener(this, 1));
        tab(tabs, R.string.sticker).setOnClickListener(v -> {
            mainMenuLayout.setVisibility(View.GONE);
            slideUp(stickerPanel);
        });
        // the photo hides while the compare tab is held
        tab(tabs, R.string.compare).setOnTouchListener(new ActionTouchListener(this, 0));
        saveButton = tab(tabs, R.string.save);
        saveButton.setOnClickListener(new EditorClickListener2(this, 0));
        brushSizeSeekBar = new SeekBar(this);
        brushSizeSeekBar.setOnSeekBarChangeListener(new BrushSizeSeekBarListener(this));
        eraserSizeSeekBar = new SeekBar(this);
        eraserSizeSeekBar.setOnSeekBarChangeListener(new EraserSeekBarListener(this));
        stickerAlphaSeekBar = new SeekBar(this);
        // The bar runs from 0 to 255, the range of an alpha value.
        stickerAlphaSeekBar.setMax(255);
        stickerAlphaSeekBar.setOnSeekBarChangeListener(new StickerSeekBarListener(this));
        // brushOptionsLayout holds only the eraser size bar, which showEraserOptions shows in
        // place of the brush size bar and the lists.
        brushOptionsLayout = new LinearLayout(this);
        ((LinearLayout) brushOptionsLayout).addView(eraserSizeSeekBar, new LinearLayout.LayoutParams(-1, -2));
        colorRecyclerView = new RecyclerView(this);
        colorRecyclerView.setLayoutManager(new LinearLayoutManager(this, RecyclerView.HORIZONTAL, false));
        colorRecyclerView.setAdapter(new ColorAdapter(this, this));
        magicBrushRecyclerView = new RecyclerView(this);
        magicBrushRecyclerView.setLayoutManager(new LinearLayoutManager(this, RecyclerView.HORIZONTAL, false));
        magicBrushRecyclerView.setAdapter(new MagicBrushAdapter(this, this));
        // The magic list starts hidden, so the colour list is what the tools show first.
        magicBrushRecyclerView.setVisibility(View.GONE);
        tools.addView(toolTabs);
        tools.addView(brushSizeSeekBar);
        tools.addView(brushOptionsLayout);
        tools.addView(colorRecyclerView);
        tools.addView(magicBrushRecyclerView);
        // The tools stay hidden until a tab opens them; onBackPressed uses their visibility to
        // decide what back does.
        tools.setVisibility(View.GONE);
        // the sticker panel: a tab per sticker group over a pager of their grids
        LinearLayout stickers = new LinearLayout(this);
        stickers.setOrientation(LinearLayout.VERTICAL);
        ViewPager stickerPager = new ViewPager(this);
        stickerPager.setAdapter(new StickerPagerAdapter(this, AppUtils.getStickerGroups(), this));
        RecyclerTabLayout stickerTabs = new RecyclerTabLayout(this);
        stickerTabs.setLayoutManager(new LinearLayoutManager(this, RecyclerView.HORIZONTAL, false));
        stickerTabs.setAdapter(new StickerTabListAdapter(stickerPager, this));
        stickers.addView(stickerTabs);
        // The pager is 200 dp tall, converted to pixels by density: at density 2.75 that is 550
        // pixels.
        stickers.addView(stickerPager, new LinearLayout.LayoutParams(-1, (int) (200 * getResources().getDisplayMetrics().density)));
        stickers.setVisibility(View.GONE);
        stickerPanel = stickers;
        mainMenuLayout = tabs;
        subMenuLayout = tools;
        screen.addView(menu);
        screen.addView(tools);
        screen.addView(stickers);
        // The opacity bar sits below everything and is never hidden here.
        screen.addView(stickerAlphaSeekBar);
        setContentView(screen);
        KeyboardListenerUtil.addKeyboardListener(this, new EditorKeyboardListener(this));
    }

    /** The eraser tab of the brush tools: its size bar, the tab highlighted as its siblings highlight themselves. */
    private void showEraserOptions() {
        brushSizeSeekBar.setVisibility(View.GONE);
        colorRecyclerView.setVisibility(View.GONE);
        magicBrushRecyclerView.setVisibility(View.GONE);
        brushOptionsLayout.setVisibility(View.VISIBLE);
        // Only the colour and magic tabs are reset; the eraser tab then takes the selected
        // background and white text.
        for (TextView tab : new TextView[]{colorTab, magicTab}) {
            tab.setBackgroundResource(0);
            tab.setTextColor(ContextCompat.getColor(this, R.color.tab_unselected));
        }
        eraserTab.setBackground(ContextCompat.getDrawable(this, R.drawable.bg_tab_selected));
        eraserTab.setTextColor(ContextCompat.getColor(this, R.color.white));
        // From now on the drawing layer takes touch; its mode and paint are left as they were.
        toolState.setBrushEnabled(true);
    }

    /** Shows the panel, sliding it up from below. */
    public void slideUp(View panel) {
        panel.setVisibility(View.VISIBLE);
        // The slide starts one panel height below its place. A panel that was never laid out
        // reports height 0 and appears without moving.
        TranslateAnimation slide = new TranslateAnimation(0, 0, panel.getHeight(), 0);
        slide.setDuration(300);
        panel.startAnimation(slide);
    }

    /** A sticker picked in the panel goes onto the photo, and the panel closes. */
    @Override
    public void onStickerPicked(Bitmap sticker) {
        stickerView.addSticker(new DrawableSticker(new BitmapDrawable(getResources(), sticker)));
        // The panel is open at this point, so back takes its first branch and only closes it
        // instead of asking to discard.
        onBackPressed();
    }

    /** Back closes the brush tools or the sticker panel first; on the main menu it asks whether to discard the edit. */
    @Override
    public void onBackPressed() {
        // Either open panel counts; both are hidden together and the main menu comes back.
        if (subMenuLayout.getVisibility() == View.VISIBLE || stickerPanel.getVisibility() == View.VISIBLE) {
            subMenuLayout.setVisibility(View.GONE);
            stickerPanel.setVisibility(View.GONE);
            mainMenuLayout.setVisibility(View.VISIBLE);
            return;
        }
        // The activity is not finished here; the dialog's buttons decide.
        new AlertDialog.Builder(this).setMessage(R.string.discard_title)
                .setPositiveButton(R.string.discard, new FinishOnClickListener(this))
                .setNegativeButton(R.string.cancel, DismissOnClickListener.INSTANCE).show();
    }

    /** The paint brush takes the picked colour. */
    @Override
    public void onColorSelected(String color) {
        // parseColor takes forms such as "#RRGGBB" and throws IllegalArgumentException for a
        // string it cannot read. Only the template paint changes, so the colour applies from the
        // next stroke.
        toolState.brushView.paint.setColor(Color.parseColor(color));
    }

    /** Saves the picture, as the save button asks. */
    public final class SaveTask {
        public void execute() {
            onActionClick();
        }
    }

    /** Opens the splash dialog over a grey copy of the photo, or the blur dialog over a blurred one. */
    private void openSplashDialog(boolean splash) {
        // Without a bitmap drawable there is nothing to copy, so neither dialog opens.
        if (!(photoView.getDrawable() instanceof BitmapDrawable)) {
            return;
        }
        Bitmap source = ((BitmapDrawable) photoView.getDrawable()).getBitmap();
        Bitmap grey = null;
        if (splash) {
            grey = Bitmap.createBitmap(source.getWidth(), source.getHeight(), Bitmap.Config.ARGB_8888);
            ColorMatrix matrix = new ColorMatrix();
            // Saturation 0 maps each pixel to its grey level, which gives the black-and-white
            // copy.
            matrix.setSaturation(0);
            Paint paint = new Paint();
            paint.setColorFilter(new ColorMatrixColorFilter(matrix));
            new Canvas(grey).drawBitmap(source, 0, 0, paint);
        }
        // The mode is recorded before the dialog opens. Splash passes a grey copy and no blurred
        // one; blur passes a blurred copy and no grey one.
        currentMode = splash ? EditMode.SPLASH : EditMode.BLUR;
        SplashDialog.showSplashDialog(this, source, splash ? null : BlurUtil.blur(source, 5f), grey, this, splash);
    }

    private TextView tab(LinearLayout tabs, int text) {
        TextView tab = new TextView(this);
        tab.setText(text);
        // Padding is in pixels.
        tab.setPadding(16, 12, 16, 12);
        tabs.addView(tab);
        return tab;
    }

    /** Saves the photo with what was drawn and stuck on it and, past the interstitial gate, hands the saved picture back. */
    public void onActionClick() {
        // No sticker is left in handling while the view is captured.
        stickerView.setHandlingSticker(null);
        try {
            Uri uri = BitmapUtil.saveView(this, photoEditorView);
            if (uri != null) {
                // The interstitial is asked for only after saving gave a URI, with a fresh manager
                // each time; the URI travels in the close callback.
                new AdDisplayManager(this, getLifecycle(), null, "").showInterstitial(new AdsCloseCallback(this, uri));
            }
        } catch (IOException e) {
            // A failed save sets a cancelled result and leaves the editor open.
            setResult(RESULT_CANCELED);
        }
    }
}
