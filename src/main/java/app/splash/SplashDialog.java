/*
 * Runs a full-screen editor dialog that applies either a splash effect or a blur effect to a
 * photo, chosen by splashMode. The photo sits in an ImageView with a SplashView stacked over it at
 * the same bounds. The SplashView carries the splash or blur bitmap, shaped either by a mask
 * sticker picked from a horizontal style list (mode 0) or by painted strokes with undo, redo and
 * brush size (mode 1). In blur mode a counter starts a BlurTask that re-blurs the source off the
 * main thread and swaps the result into the SplashView while touches are blocked. On OK the view's
 * content is rendered to a view-sized overlay, stretched over a copy of the source at full pixel
 * size and handed to the host activity. First-use tips for each tab and mode are tracked with
 * boolean preferences, and every input must be set through showSplashDialog before the view is
 * created.
 */
package app.splash;

import android.app.Dialog;
import android.content.Context;
import android.content.SharedPreferences;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.Path;
import android.graphics.PorterDuff;
import android.graphics.PorterDuffXfermode;
import android.graphics.RectF;
import android.graphics.drawable.ColorDrawable;
import android.os.AsyncTask;
import android.os.Bundle;
import android.os.Handler;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.view.WindowManager;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.SeekBar;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.app.AlertDialog;
import androidx.appcompat.app.AppCompatActivity;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.core.content.ContextCompat;
import androidx.fragment.app.DialogFragment;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.fenrofen.photosdk.R;
import com.fenrofen.photosdk.activity.EditorPhotoActivity;
import com.fenrofen.photosdk.features.splash.SplashView;
import com.cepheuen.elegantnumberbutton.view.ElegantNumberButton;

import brush.Stroke;
import sticker.core.BitmapSticker;
import sticker.core.Sticker;
import styles.SplashStyles;
import tools.EditMode;
import util.BlurUtil;

import java.util.ArrayList;
import java.util.List;

/**
 * Acts as the style list's listener, so taps in SplashStyleAdapter arrive at onStyleSelected; all
 * inputs live in public fields that the static factory fills before showing.
 */
public class SplashDialog extends DialogFragment implements SplashStyleAdapter.StyleSelectListener {

    /**
     * Overlay drawn above previewView; holds the effect bitmap, the current sticker, the stroke
     * list and the undo and redo stacks that the buttons below change directly.
     */
    public SplashView splashView;
    public LinearLayout brushPanel;
    /**
     * Shows sourceBitmap unchanged beneath splashView.
     */
    public ImageView previewView;
    public RecyclerView styleList;
    /**
     * Visible only between a BlurTask's start and end, switched through setLoading.
     */
    public RelativeLayout loadingOverlay;
    /**
     * Blur level counter; hidden in splash mode, and each change starts a BlurTask with the new
     * value as radius.
     */
    public ElegantNumberButton countButton;
    public TextView shapeTab, drawTab;
    /**
     * Mask last chosen in splash mode; set from the first style at start and on each style tap.
     */
    public BitmapSticker splashMask;
    /**
     * Mask last chosen in blur mode; set from the first blur style at start and on each style tap.
     */
    public BitmapSticker blurMask;
    /**
     * Effect image shown by splashView in blur mode; recycled in onDestroy, so the dialog takes it
     * over from the caller.
     */
    public Bitmap blurBitmap;
    /**
     * Photo under the effect; its aspect picks the preview layout and its pixel size sets the size
     * of the saved result.
     */
    public Bitmap sourceBitmap;
    /**
     * Receives the finished bitmap on OK, where it is cast to EditorPhotoActivity.
     */
    public EditorHost host;
    /**
     * Effect image shown by splashView in splash mode; also recycled in onDestroy.
     */
    public Bitmap splashBitmap;
    /**
     * True selects splash assets and preference keys and hides the counter; false selects the blur
     * setup.
     */
    public boolean splashMode;
    /**
     * Container passed to onCreateView, used only as the layout parent when inflating tip views;
     * they are never attached to it.
     */
    public ViewGroup parent;

    /**
     * Fields are assigned before show() because show only commits a fragment transaction and
     * onCreateView reads them later. Nothing goes into fragment arguments, so the values live only
     * in this instance, which setRetainInstance keeps across configuration changes. The returned
     * dialog may not have its view yet.
     */
    public static SplashDialog showSplashDialog(@NonNull AppCompatActivity activity, Bitmap sourceBitmap,
                                                Bitmap blurBitmap, Bitmap splashBitmap,
                                                EditorHost host, boolean splashMode) {
        SplashDialog splashDialog = new SplashDialog();
        splashDialog.blurBitmap = blurBitmap;
        splashDialog.sourceBitmap = sourceBitmap;
        splashDialog.splashBitmap = splashBitmap;
        splashDialog.host = host;
        splashDialog.splashMode = splashMode;
        splashDialog.show(activity.getSupportFragmentManager(), "SplashDialog");
        return splashDialog;
    }

    /**
     * Shows the brush tip once per mode. The dialog cannot be cancelled, so the got-it button is
     * the only way out, and it writes false under first_draw_splash or first_draw_blur so the draw
     * tab stops offering the tip. If the fragment has lost its context the flag is not written and
     * the tip returns next time, but the dialog still closes.
     */
    public final void showDrawTip() {
        View view = LayoutInflater.from(getContext()).inflate(R.layout.dialog_first_draw, parent, false);
        AlertDialog.Builder builder = new AlertDialog.Builder(getContext());
        builder.setCancelable(false);
        builder.setView(view);
        AlertDialog alertDialog = builder.create();
        View ok = view.findViewById(R.id.got_it);
        ok.setOnClickListener(v -> {
            if (splashMode) {
                Context context = getContext();
                if (context != null) {
                    SharedPreferences.Editor editor = context.getSharedPreferences("FENROFEN_PHOTOSDK", Context.MODE_PRIVATE).edit();
                    editor.putBoolean("first_draw_splash", false);
                    editor.apply();
                }
            } else {
                Context context = getContext();
                if (context != null) {
                    SharedPreferences.Editor editor = context.getSharedPreferences("FENROFEN_PHOTOSDK", Context.MODE_PRIVATE).edit();
                    editor.putBoolean("first_draw_blur", false);
                    editor.apply();
                }
            }
            alertDialog.dismiss();
        });
        // A transparent window background lets the inflated layout's own shape show in place of
        // the default dialog background.
        alertDialog.getWindow().setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
        alertDialog.show();
    }

    /**
     * Must be used in pairs: FLAG_NOT_TOUCHABLE goes on the activity's window and stays until
     * setLoading(false) clears it, while the overlay shows progress inside this dialog. BlurTask
     * sets it before its work and clears it after, and onDestroy clears it as well.
     */
    public final void setLoading(boolean loading) {
        if (loading) {
            getActivity().getWindow().setFlags(WindowManager.LayoutParams.FLAG_NOT_TOUCHABLE,
                    WindowManager.LayoutParams.FLAG_NOT_TOUCHABLE);
            loadingOverlay.setVisibility(View.VISIBLE);
        } else {
            getActivity().getWindow().clearFlags(WindowManager.LayoutParams.FLAG_NOT_TOUCHABLE);
            loadingOverlay.setVisibility(View.GONE);
        }
    }

    /**
     * Same flow as showDrawTip with the shape layout, writing first_shape_splash or
     * first_shape_blur; offered by the shape tab and by the delayed check one second after the
     * view is created.
     */
    public final void showShapeTip() {
        View view = LayoutInflater.from(getContext()).inflate(R.layout.dialog_first_shape, parent, false);
        AlertDialog.Builder builder = new AlertDialog.Builder(getContext());
        builder.setCancelable(false);
        builder.setView(view);
        AlertDialog alertDialog = builder.create();
        View ok = view.findViewById(R.id.got_it);
        ok.setOnClickListener(v -> {
            if (splashMode) {
                Context context = getContext();
                if (context != null) {
                    SharedPreferences.Editor editor = context.getSharedPreferences("FENROFEN_PHOTOSDK", Context.MODE_PRIVATE).edit();
                    editor.putBoolean("first_shape_splash", false);
                    editor.apply();
                }
            } else {
                Context context = getContext();
                if (context != null) {
                    SharedPreferences.Editor editor = context.getSharedPreferences("FENROFEN_PHOTOSDK", Context.MODE_PRIVATE).edit();
                    editor.putBoolean("first_shape_blur", false);
                    editor.apply();
                }
            }
            alertDialog.dismiss();
        });
        alertDialog.getWindow().setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
        alertDialog.show();
    }

    /**
     * Window animations are set here because getDialog() returns the built dialog by this point.
     */
    @Override
    public final void onActivityCreated(Bundle bundle) {
        super.onActivityCreated(bundle);
        getDialog().getWindow().getAttributes().windowAnimations = R.style.DialogAnimation;
    }

    @Override
    public final void onCreate(Bundle bundle) {
        super.onCreate(bundle);
        // Keeps this instance, and with it the bitmaps, host and mode set by showSplashDialog,
        // when the activity is recreated; a retained fragment also skips onDestroy then, so the
        // bitmaps are not recycled on rotation.
        this.setRetainInstance(true);
    }

    @Nullable
    @Override
    public final View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        // Window features must be requested before content is set; DialogFragment sets the content
        // view only after onCreateView returns, so this call comes early enough.
        getDialog().getWindow().requestFeature(Window.FEATURE_NO_TITLE);
        getDialog().getWindow().setFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN,
                WindowManager.LayoutParams.FLAG_FULLSCREEN);
        View view = inflater.inflate(R.layout.dialog_splash, container, false);
        parent = container;
        previewView = view.findViewById(R.id.image);
        splashView = view.findViewById(R.id.splash_view);
        // Wide or square photos fill the width and wrap the height; tall ones fill the height. A
        // 1200x800 photo takes the first branch, an 800x1200 one the second. Without a source
        // bitmap the layout's own params stay.
        if (sourceBitmap != null) {
            if (sourceBitmap.getWidth() >= sourceBitmap.getHeight()) {
                final RelativeLayout.LayoutParams layoutParams =
                        new RelativeLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT);
                layoutParams.addRule(RelativeLayout.CENTER_IN_PARENT);
                previewView.setLayoutParams(layoutParams);
                // Both views take the same params object, so the overlay gets exactly the bounds
                // of the photo beneath it.
                splashView.setLayoutParams(layoutParams);
            } else {
                final RelativeLayout.LayoutParams layoutParams =
                        new RelativeLayout.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.MATCH_PARENT);
                layoutParams.addRule(RelativeLayout.CENTER_IN_PARENT);
                previewView.setLayoutParams(layoutParams);
                splashView.setLayoutParams(layoutParams);
            }

        }
        brushPanel = view.findViewById(R.id.brush);
        // Brush controls stay hidden until the draw tab is chosen.
        brushPanel.setVisibility(View.GONE);
        view.findViewById(R.id.draw_undo).setOnClickListener(v -> {
            // Undo moves the newest stroke from undoStack to redoStack and takes it out of the
            // drawn strokes; an empty stack makes the tap do nothing.
            if (!splashView.undoStack.empty()) {
                Stroke stroke = splashView.undoStack.pop();
                splashView.redoStack.push(stroke);
                splashView.strokes.remove(stroke);
                splashView.invalidate();
            }
        });
        view.findViewById(R.id.draw_redo).setOnClickListener(v -> {
            // Redo reverses that: the stroke goes back into strokes and undoStack, so a later undo
            // can remove it again.
            if (!splashView.redoStack.empty()) {
                Stroke stroke = splashView.redoStack.pop();
                splashView.strokes.push(stroke);
                splashView.undoStack.push(stroke);
                splashView.invalidate();
            }
        });
        SeekBar brushSizeSeekbar = view.findViewById(R.id.seekbar);
        brushSizeSeekbar.setOnSeekBarChangeListener(new SeekBar.OnSeekBarChangeListener() {
            @Override
            public void onProgressChanged(SeekBar seekBar, int progress, boolean fromUser) {
                // The 25 offset sets the smallest brush: progress 0 gives 25, progress 50 gives
                // 75.
                splashView.setBrushBitmapSize(progress + 25);
            }

            @Override
            public void onStartTrackingTouch(SeekBar seekBar) {

            }

            @Override
            public void onStopTrackingTouch(SeekBar seekBar) {
                // new eraser path with the current brush size
                splashView.path = new Path();
                // Anything drawn with this paint clears the destination pixels it covers, because
                // of DST_OUT; the width is the view's brushSize at the moment the thumb is
                // released.
                splashView.paint.setAntiAlias(true);
                splashView.paint.setDither(true);
                splashView.paint.setStyle(Paint.Style.FILL);
                splashView.paint.setStrokeJoin(Paint.Join.ROUND);
                splashView.paint.setStrokeCap(Paint.Cap.ROUND);
                splashView.paint.setStrokeWidth(splashView.brushSize);
                splashView.paint.setXfermode(new PorterDuffXfermode(PorterDuff.Mode.DST_OUT));
                splashView.paint.setStyle(Paint.Style.STROKE);
                splashView.drawing = false;
                splashView.invalidate();
            }
        });
        loadingOverlay = view.findViewById(R.id.loading);
        // Hidden until a BlurTask's onPreExecute shows it.
        loadingOverlay.setVisibility(View.GONE);
        countButton = view.findViewById(R.id.number_button);
        previewView.setImageBitmap(sourceBitmap);
        shapeTab = view.findViewById(R.id.shape);
        drawTab = view.findViewById(R.id.draw);
        if (splashMode) {
            splashView.setImageBitmap(splashBitmap);
            // Splash mode has no blur level, so the counter is hidden and the two tabs move to
            // horizontal biases 0.3 and 0.7, placed symmetrically in the freed space.
            countButton.setVisibility(View.GONE);
            // The cast needs both tabs to sit directly in a ConstraintLayout.
            ConstraintLayout.LayoutParams params = (ConstraintLayout.LayoutParams) shapeTab.getLayoutParams();
            params.horizontalBias = 0.3f;
            shapeTab.setLayoutParams(params);
            ConstraintLayout.LayoutParams params2 = (ConstraintLayout.LayoutParams) drawTab.getLayoutParams();
            params2.horizontalBias = 0.7f;
            drawTab.setLayoutParams(params2);
        } else {
            splashView.setImageBitmap(blurBitmap);
            // value range of the blur level: 0 to 10
            countButton.initialNumber = 0;
            countButton.finalNumber = 10;
        }
        // Each change starts a separate task with the new value as radius, so 4 gives 4.0f.
        // AsyncTask.execute runs tasks one after another, so quick taps queue up and the last one
        // to finish sets the image. Every task blurs the original source, so levels do not stack.
        countButton.setOnValueChangeListener(new ElegantNumberButton.OnValueChangeListener() {
            @Override
            public void onValueChange(ElegantNumberButton view, int oldValue, int newValue) {
                new BlurTask(newValue).execute();
            }
        });

        styleList = view.findViewById(R.id.style_list);
        // Horizontal strip of style previews; fixed size because item changes never resize the
        // list itself.
        styleList.setLayoutManager(new LinearLayoutManager(getContext(), RecyclerView.HORIZONTAL, false));
        styleList.setHasFixedSize(true);

        if (splashMode) {
            Context context = getContext();
            // Splash styles: 27 pip entries, each a mask and background asset with a preview asset
            // path, then 12 framed entries, each a mask and frame asset with a drawable icon.
            // Every sticker is built here when the view is created, before any is tapped, and list
            // order is display order.
            ArrayList<SplashItem> mList = new ArrayList<>();
            mList.add(new SplashItem(
                    new BitmapSticker(context, "pip/pipstyle_1/mask.webp", "pip/pipstyle_1/background.webp"),
                    "pip/pipstyle_1/preview.webp"));
            mList.add(new SplashItem(
                    new BitmapSticker(context, "pip/pipstyle_2/mask.webp", "pip/pipstyle_2/background.webp"),
                    "pip/pipstyle_2/preview.webp"));
            mList.add(new SplashItem(
                    new BitmapSticker(context, "pip/pipstyle_3/mask.webp", "pip/pipstyle_3/background.webp"),
                    "pip/pipstyle_3/preview.webp"));
            mList.add(new SplashItem(
                    new BitmapSticker(context, "pip/pipstyle_4/mask.webp", "pip/pipstyle_4/background.webp"),
                    "pip/pipstyle_4/preview.webp"));
            mList.add(new SplashItem(
                    new BitmapSticker(context, "pip/pipstyle_5/mask.webp", "pip/pipstyle_5/background.webp"),
                    "pip/pipstyle_5/preview.webp"));
            mList.add(new SplashItem(
                    new BitmapSticker(context, "pip/pipstyle_6/mask.webp", "pip/pipstyle_6/background.webp"),
                    "pip/pipstyle_6/preview.webp"));
            mList.add(new SplashItem(
                    new BitmapSticker(context, "pip/pipstyle_7/mask.webp", "pip/pipstyle_7/background.webp"),
                    "pip/pipstyle_7/preview.webp"));
            mList.add(new SplashItem(
                    new BitmapSticker(context, "pip/pipstyle_8/mask.webp", "pip/pipstyle_8/background.webp"),
                    "pip/pipstyle_8/preview.webp"));
            mList.add(new SplashItem(
                    new BitmapSticker(context, "pip/pipstyle_9/mask.webp", "pip/pipstyle_9/background.webp"),
                    "pip/pipstyle_9/preview.webp"));
            mList.add(new SplashItem(
                    new BitmapSticker(context, "pip/pipstyle_10/mask.webp", "pip/pipstyle_10/background.webp"),
                    "pip/pipstyle_10/preview.webp"));
            mList.add(new SplashItem(
                    new BitmapSticker(context, "pip/pipstyle_11/mask.webp", "pip/pipstyle_11/background.webp"),
                    "pip/pipstyle_11/preview.webp"));
            mList.add(new SplashItem(
                    new BitmapSticker(context, "pip/pipstyle_12/mask.webp", "pip/pipstyle_12/background.webp"),
                    "pip/pipstyle_12/preview.webp"));
            mList.add(new SplashItem(
                    new BitmapSticker(context, "pip/pipstyle_13/mask.webp", "pip/pipstyle_13/background.webp"),
                    "pip/pipstyle_13/preview.webp"));
            mList.add(new SplashItem(
                    new BitmapSticker(context, "pip/pipstyle_14/mask.webp", "pip/pipstyle_14/background.webp"),
                    "pip/pipstyle_14/preview.webp"));
            mList.add(new SplashItem(
                    new BitmapSticker(context, "pip/pipstyle_15/mask.webp", "pip/pipstyle_15/background.webp"),
                    "pip/pipstyle_15/preview.webp"));
            mList.add(new SplashItem(
                    new BitmapSticker(context, "pip/pipstyle_16/mask.webp", "pip/pipstyle_16/background.webp"),
                    "pip/pipstyle_16/preview.webp"));
            mList.add(new SplashItem(
                    new BitmapSticker(context, "pip/pipstyle_17/mask.webp", "pip/pipstyle_17/background.webp"),
                    "pip/pipstyle_17/preview.webp"));
            mList.add(new SplashItem(
                    new BitmapSticker(context, "pip/pipstyle_18/mask.webp", "pip/pipstyle_18/background.webp"),
                    "pip/pipstyle_18/preview.webp"));
            mList.add(new SplashItem(
                    new BitmapSticker(context, "pip/pipstyle_19/mask.webp", "pip/pipstyle_19/background.webp"),
                    "pip/pipstyle_19/preview.webp"));
            mList.add(new SplashItem(
                    new BitmapSticker(context, "pip/pipstyle_20/mask.webp", "pip/pipstyle_20/background.webp"),
                    "pip/pipstyle_20/preview.webp"));
            mList.add(new SplashItem(
                    new BitmapSticker(context, "pip/pipstyle_21/mask.webp", "pip/pipstyle_21/background.webp"),
                    "pip/pipstyle_21/preview.webp"));
            mList.add(new SplashItem(
                    new BitmapSticker(context, "pip/pipstyle_22/mask.webp", "pip/pipstyle_22/background.webp"),
                    "pip/pipstyle_22/preview.webp"));
            mList.add(new SplashItem(
                    new BitmapSticker(context, "pip/pipstyle_23/mask.webp", "pip/pipstyle_23/background.webp"),
                    "pip/pipstyle_23/preview.webp"));
            mList.add(new SplashItem(
                    new BitmapSticker(context, "pip/pipstyle_24/mask.webp", "pip/pipstyle_24/background.webp"),
                    "pip/pipstyle_24/preview.webp"));
            mList.add(new SplashItem(
                    new BitmapSticker(context, "pip/pipstyle_25/mask.webp", "pip/pipstyle_25/background.webp"),
                    "pip/pipstyle_25/preview.webp"));
            mList.add(new SplashItem(
                    new BitmapSticker(context, "pip/pipstyle_26/mask.webp", "pip/pipstyle_26/background.webp"),
                    "pip/pipstyle_26/preview.webp"));
            mList.add(new SplashItem(
                    new BitmapSticker(context, "pip/pipstyle_27/mask.webp", "pip/pipstyle_27/background.webp"),
                    "pip/pipstyle_27/preview.webp"));
            mList.add(new SplashItem(
                    new BitmapSticker(context, "splash/icons/mask2.webp", "splash/icons/frame2.webp"),
                    R.drawable.splash_style_select_2));
            mList.add(new SplashItem(
                    new BitmapSticker(context, "splash/icons/mask3.webp", "splash/icons/frame3.webp"),
                    R.drawable.splash_style_select_3));
            mList.add(new SplashItem(
                    new BitmapSticker(context, "splash/icons/mask4.webp", "splash/icons/frame4.webp"),
                    R.drawable.splash_style_select_4));
            mList.add(new SplashItem(
                    new BitmapSticker(context, "splash/icons/mask5.webp", "splash/icons/frame5.webp"),
                    R.drawable.splash_style_select_5));
            mList.add(new SplashItem(
                    new BitmapSticker(context, "splash/icons/mask6.webp", "splash/icons/frame6.webp"),
                    R.drawable.splash_style_select_6));
            mList.add(new SplashItem(
                    new BitmapSticker(context, "splash/icons/mask7.webp", "splash/icons/frame7.webp"),
                    R.drawable.splash_style_select_7));
            mList.add(new SplashItem(
                    new BitmapSticker(context, "splash/icons/mask8.webp", "splash/icons/frame8.webp"),
                    R.drawable.splash_style_select_8));
            mList.add(new SplashItem(
                    new BitmapSticker(context, "splash/icons/mask9.webp", "splash/icons/frame9.webp"),
                    R.drawable.splash_style_select_9));
            mList.add(new SplashItem(
                    new BitmapSticker(context, "splash/icons/mask10.webp", "splash/icons/frame10.webp"),
                    R.drawable.splash_style_select_10));
            mList.add(new SplashItem(
                    new BitmapSticker(context, "splash/icons/mask11.webp", "splash/icons/frame11.webp"),
                    R.drawable.splash_style_select_11));
            mList.add(new SplashItem(
                    new BitmapSticker(context, "splash/icons/mask12.webp", "splash/icons/frame12.webp"),
                    R.drawable.splash_style_select_12));
            mList.add(new SplashItem(
                    new BitmapSticker(context, "splash/icons/mask13.webp", "splash/icons/frame13.webp"),
                    R.drawable.splash_style_select_13));

            // Passing this as listener routes taps to onStyleSelected.
            styleList.setAdapter(new SplashStyleAdapter(getContext(), this, mList));

            if (mList.size() > 0) {
                // The first style becomes the starting mask. It is added to the view only if both
                // its bitmaps exist; otherwise splashMask is still set but the view starts with no
                // sticker.
                splashMask = mList.get(0).mask;
                if (splashMask != null && splashMask.getRightBitmap() != null && splashMask.getLeftBitmap() != null) {
                    splashView.addSticker(splashMask);
                }
            }
        } else {
            // Blur styles come from SplashStyles; this list feeds the adapter and supplies the
            // starting mask below.
            List<SplashItem> mList = SplashStyles.getBlurStyles(getContext());
            styleList.setAdapter(new SplashStyleAdapter(getContext(), this, mList));

            List<SplashItem> tilesList = SplashStyles.getBlurStyles(getContext());
            // As in splash mode, the first style is shown at start only when both its bitmaps
            // exist.
            if (tilesList.size() > 0) {
                blurMask = mList.get(0).mask;
                if (blurMask != null && blurMask.getRightBitmap() != null && blurMask.getLeftBitmap() != null) {
                    splashView.addSticker(blurMask);
                }
            }
        }

        splashView.refreshDrawableState();
        // The view starts on a hardware layer; the draw tab switches it to a software layer and
        // the shape tab leaves the layer type as it is.
        splashView.setLayerType(View.LAYER_TYPE_HARDWARE, null);

        // Switching to shape mode moves the highlight drawable and dark text to the shape tab,
        // sets mode 0 and shows the style list in place of the brush panel; the shape tip appears
        // while its flag for the current mode is still at its default of true.
        shapeTab.setOnClickListener(v -> {
            drawTab.setBackgroundResource(0);
            drawTab.setTextColor(ContextCompat.getColor(getContext(), R.color.white));
            shapeTab.setBackgroundResource(R.drawable.ron_gioi_tao);
            shapeTab.setTextColor(ContextCompat.getColor(getContext(), R.color.black2));

            // 0: shape mode
            splashView.setCurrentSplashMode(0);
            brushPanel.setVisibility(View.GONE);
            styleList.setVisibility(View.VISIBLE);
            splashView.refreshDrawableState();
            splashView.invalidate();

            if (splashMode) {
                Context context = getContext();
                if (context != null) {
                    SharedPreferences pref = context.getSharedPreferences("FENROFEN_PHOTOSDK", Context.MODE_PRIVATE);
                    if (pref.getBoolean("first_shape_splash", true)) {
                        showShapeTip();
                    }
                }
            } else {
                Context context = getContext();
                if (context != null) {
                    SharedPreferences pref = context.getSharedPreferences("FENROFEN_PHOTOSDK", Context.MODE_PRIVATE);
                    if (pref.getBoolean("first_shape_blur", true)) {
                        showShapeTip();
                    }
                }
            }
        });
        // Switching to brush mode moves the highlight to the draw tab, puts the view on a software
        // layer, sets mode 1 and shows the brush panel in place of the style list; the draw tip
        // appears until it is dismissed for this mode.
        drawTab.setOnClickListener(v -> {
            splashView.refreshDrawableState();
            splashView.setLayerType(View.LAYER_TYPE_SOFTWARE, null);
            shapeTab.setBackgroundResource(0);
            shapeTab.setTextColor(ContextCompat.getColor(getContext(), R.color.white));

            drawTab.setBackgroundResource(R.drawable.ron_gioi_tao);
            drawTab.setTextColor(ContextCompat.getColor(getContext(), R.color.black2));

            // 1: brush mode
            splashView.setCurrentSplashMode(1);
            brushPanel.setVisibility(View.VISIBLE);
            styleList.setVisibility(View.GONE);
            splashView.invalidate();

            if (splashMode) {
                Context context = getContext();
                if (context != null) {
                    SharedPreferences pref = context.getSharedPreferences("FENROFEN_PHOTOSDK", Context.MODE_PRIVATE);
                    if (pref.getBoolean("first_draw_splash", true)) {
                        showDrawTip();
                    }
                }
            } else {
                Context context = getContext();
                if (context != null) {
                    SharedPreferences pref = context.getSharedPreferences("FENROFEN_PHOTOSDK", Context.MODE_PRIVATE);
                    if (pref.getBoolean("first_draw_blur", true)) {
                        showDrawTip();
                    }
                }
            }
        });

        // The view must be laid out by now: a zero width or height makes Bitmap.createBitmap
        // throw.
        view.findViewById(R.id.ok).setOnClickListener(v -> {
            // render the overlay at view size, then scale it onto the source image
            int width = splashView.getWidth();
            int height = splashView.getHeight();
            Bitmap overlay = Bitmap.createBitmap(width, height, Bitmap.Config.ARGB_8888);
            Canvas canvas = new Canvas(overlay);
            // The effect image is stretched over the whole overlay whatever its own size.
            canvas.drawBitmap(splashView.imageBitmap, null, new RectF(0.0f, 0.0f, width, height), null);
            // Mode 0 saves only the current sticker, and only when visible; mode 1 saves every
            // stroke still in strokes, so undone strokes are left out.
            if (splashView.currentSplashMode == 0) {
                Sticker sticker = splashView.sticker;
                if (sticker != null && sticker.visible) {
                    sticker.draw(canvas);
                }
                splashView.invalidate();
            } else {
                for (Stroke stroke : splashView.strokes) {
                    canvas.drawPath(stroke.path, stroke.paint);
                }
            }
            // Result canvas at source pixel size: source first, then the overlay scaled to the
            // same rectangle. With a 1080x720 view over a 3000x2000 photo each axis scales by
            // about 2.78; if the aspects differ, the overlay stretches unevenly.
            Bitmap splash = Bitmap.createBitmap(sourceBitmap.getWidth(), sourceBitmap.getHeight(), Bitmap.Config.ARGB_8888);
            Canvas resultCanvas = new Canvas(splash);
            resultCanvas.drawBitmap(sourceBitmap, null,
                    new RectF(0.0f, 0.0f, sourceBitmap.getWidth(), sourceBitmap.getHeight()), null);
            resultCanvas.drawBitmap(overlay, null,
                    new RectF(0.0f, 0.0f, sourceBitmap.getWidth(), sourceBitmap.getHeight()), null);
            // host must be an EditorPhotoActivity or this cast throws; the result replaces the
            // editor's image and its mode returns to NONE before the dialog closes.
            EditorPhotoActivity activity = (EditorPhotoActivity) host;
            activity.photoEditorView.setImageSource(splash);
            activity.currentMode = EditMode.NONE;
            dismiss();
        });

        // Cancel leaves the host's image untouched; onDestroy still recycles the effect bitmaps.
        view.findViewById(R.id.cancel).setOnClickListener(v -> dismiss());

        // Handler() binds to the looper of the calling thread, the main thread here. A second
        // after the view is created the shape tip is offered once per mode; getContext() is null
        // if the fragment was detached in that time, which skips it.
        new Handler().postDelayed(() -> {
            if (splashMode) {
                Context context = getContext();
                if (context != null) {
                    SharedPreferences pref = context.getSharedPreferences("FENROFEN_PHOTOSDK", Context.MODE_PRIVATE);
                    if (pref.getBoolean("first_shape_splash", true)) {
                        showShapeTip();
                    }
                }
            } else {
                Context context = getContext();
                if (context != null) {
                    SharedPreferences pref = context.getSharedPreferences("FENROFEN_PHOTOSDK", Context.MODE_PRIVATE);
                    if (pref.getBoolean("first_shape_blur", true)) {
                        showShapeTip();
                    }
                }
            }
        }, 1000);
        return view;
    }

    @Override
    public final void onViewCreated(@NonNull View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
    }

    /**
     * Releases what the dialog holds: the current sticker and both effect bitmaps.
     */
    @Override
    public final void onDestroy() {
        super.onDestroy();
        // A blur that is still running ends after the dialog, so the loading state is left here.
        setLoading(false);
        // No sticker is there when the first style's pictures did not load.
        if (splashView.getSticker() != null) {
            splashView.getSticker().release();
        }
        // blurBitmap and splashBitmap are recycled, so the caller must not draw them afterwards;
        // the fields are nulled so nothing here reaches recycled pixels.
        if (blurBitmap != null) {
            blurBitmap.recycle();
        }
        blurBitmap = null;
        if (splashBitmap != null) {
            splashBitmap.recycle();
        }
        splashBitmap = null;
        // The source is only dropped, not recycled, so the caller's own reference to it stays
        // usable.
        sourceBitmap = null;
    }

    /**
     * DialogFragment shows its dialog in onStart, so the window exists after super; MATCH_PARENT
     * both ways makes it cover the screen on a black background.
     */
    @Override
    public final void onStart() {
        super.onStart();
        Dialog dialog = getDialog();
        if (dialog != null) {
            int width = ViewGroup.LayoutParams.MATCH_PARENT;
            int height = ViewGroup.LayoutParams.MATCH_PARENT;
            dialog.getWindow().setLayout(width, height);
            dialog.getWindow().setBackgroundDrawable(new ColorDrawable(Color.BLACK));
        }
    }

    /** A tapped style becomes the mask shown over the photo, once both of its bitmaps load. */
    @Override
    public final void onStyleSelected(SplashItem item) {
        // The tapped style's mask is recorded for the current mode even when it cannot be shown.
        if (splashMode) {
            splashMask = item.mask;
        } else {
            blurMask = item.mask;
        }
        // With either bitmap missing the view keeps its previous sticker.
        if (item.mask.getRightBitmap() != null && item.mask.getLeftBitmap() != null) {
            splashView.addSticker(item.mask);
        }
    }

    /**
     * Empty marker type; the OK handler casts the host to EditorPhotoActivity, so a host of any
     * other class makes OK throw.
     */
    public interface EditorHost {
    }

    /**
     * Blurs the source on a worker thread and shows the result in splashView, blocking touches
     * while it runs; like any AsyncTask, each instance can execute only once.
     */
    public final class BlurTask extends AsyncTask<Void, Void, Bitmap> {

        /**
         * Blur radius, taken from the counter value.
         */
        public float radius;
        // The dialog drops its source when it closes, maybe before this task runs.
        private final Bitmap source = sourceBitmap;

        public BlurTask(float radius) {
            this.radius = radius;
        }

        /**
         * Runs on a worker thread and reads only the captured source, never the dialog's fields.
         */
        @Override
        public final Bitmap doInBackground(Void... voids) {
            return BlurUtil.blur(source, radius);
        }

        /**
         * Runs on the main thread once the blur returns.
         */
        @Override
        public final void onPostExecute(Bitmap bitmap) {
            // The dialog may have closed while the blur ran.
            if (!isAdded()) {
                return;
            }
            // Touches come back before the new image is shown; the result replaces splashView's
            // image without changing blurBitmap.
            setLoading(false);
            splashView.setImageBitmap(bitmap);
        }

        /**
         * Runs on the main thread before doInBackground, so touches are blocked before any work
         * starts.
         */
        @Override
        public final void onPreExecute() {
            setLoading(true);
        }
    }
}
