/*
 * Shows the chosen photo, asks the activity-scoped view model to cut out its background, then
 * presents the result or an error. onCreate fetches the view model and onCreateView binds the
 * required views. onViewCreated reads the photo path, starts the ads and inflates both dialog
 * views. It then registers a result listener and posts the job. On success the listener crops the
 * result to its visible pixels, stores it on the view model and enables the next button. On
 * failure it picks a dialog by error code. Both dialogs are built lazily from views that must be
 * inflated before their first use.
 */
package app.changebackground.screen;

import kotlin.jvm.internal.Intrinsics;

import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Canvas;
import android.graphics.RectF;
import android.os.Bundle;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.appcompat.app.AlertDialog;
import androidx.cardview.widget.CardView;
import androidx.fragment.app.FragmentActivity;
import androidx.lifecycle.ViewModelProvider;
import androidx.viewbinding.ViewBindings;

import com.airbnb.lottie.LottieAnimationView;
import com.core.adslib.sdk.viewcustom.OneNativeContainer;
import com.google.android.material.button.MaterialButton;

import java.io.File;

import app.ads.AppHelpers;
import ads.AdDisplayManager;
import base.BaseFragment;
import app.ui.clicks.ActionClickListener;
import databinding.RemoveBackgroundBinding;
import ads.max.MaxAdsManager;
import remove.backgroundchanger.photoeditor.ChangeBackgroundApp;
import remove.backgroundchanger.photoeditor.R;
import app.changebackground.viewmodel.BackgroundRemoverViewModel;

public final class RemoveBackgroundFragment extends BaseFragment {
    /**
     * The source photo, decoded from the path argument and passed through
     * AppHelpers.fixOrientation. It stays null when the file is missing or unreadable, and then no
     * removal is requested.
     */
    public Bitmap bitmap;
    public LottieAnimationView animationView;
    public RemoveBackgroundBinding binding;
    public String imagePath;
    /**
     * Set only at the end of onSuccess, after the cropped result has been stored on the view
     * model.
     */
    public boolean hasResult;
    /**
     * Built on the first getErrorDialog call from viewHasError, then reused. Reassigning
     * viewHasError afterwards does not change a dialog that is already built.
     */
    public final kotlin.Lazy errorDialog;
    public BackgroundRemoverViewModel viewModel;
    /**
     * These are the content views of the two dialogs, inflated in onViewCreated. The lazy
     * factories throw if a dialog is requested while its view is still unset.
     */
    public View viewHasError;
    public View viewTryAgain;
    /**
     * Works like errorDialog, but the dialog is built from viewTryAgain.
     */
    public final kotlin.Lazy tryAgainDialog;
    /**
     * The width in pixels of the bitmap that a successful result is redrawn into; its height
     * follows the result's aspect ratio.
     */
    public final int targetSize = 700;

    public RemoveBackgroundFragment() {
        // Dialogs are built lazily; their content views are inflated in onViewCreated.
        final class TryAgainDialogFactory extends kotlin.jvm.internal.Lambda implements kotlin.jvm.functions.Function0 {
            @Override
            public final Object invoke() {
                com.google.android.material.dialog.MaterialAlertDialogBuilder alertDialog = new com.google.android.material.dialog.MaterialAlertDialogBuilder(requireContext(), 0);
                View viewTryAgain = RemoveBackgroundFragment.this.viewTryAgain;
                // The Kotlin-style check turns an unset view into an
                // UninitializedPropertyAccessException rather than producing a dialog with no
                // content.
                if (viewTryAgain == null) {
                    Intrinsics.throwUninitializedPropertyAccessException("viewTryAgain");
                    throw null;
                }
                return alertDialog.setView(viewTryAgain).create();
            }

            public TryAgainDialogFactory() {
                super(0);
            }
        }
        this.tryAgainDialog = kotlin.LazyKt.lazy(new TryAgainDialogFactory());

        final class ErrorDialogFactory extends kotlin.jvm.internal.Lambda implements kotlin.jvm.functions.Function0 {
            @Override
            public final Object invoke() {
                com.google.android.material.dialog.MaterialAlertDialogBuilder alertDialog = new com.google.android.material.dialog.MaterialAlertDialogBuilder(requireContext(), 0);
                View viewHasError = RemoveBackgroundFragment.this.viewHasError;
                if (viewHasError == null) {
                    Intrinsics.throwUninitializedPropertyAccessException("viewHasError");
                    throw null;
                }
                return alertDialog.setView(viewHasError).create();
            }

            public ErrorDialogFactory() {
                super(0);
            }
        }
        this.errorDialog = kotlin.LazyKt.lazy(new ErrorDialogFactory());
    }

    @Override
    public final void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        FragmentActivity requireActivity = requireActivity();
        // Scoped to the activity, so every fragment of that activity gets this same instance,
        // including the result bitmap stored on it.
        this.viewModel = new ViewModelProvider(requireActivity).get(BackgroundRemoverViewModel.class);
    }

    @Override
    public final View onCreateView(LayoutInflater layoutInflater, ViewGroup viewGroup, Bundle bundle) {
        // Inflated with attachToRoot false, because the fragment manager adds the returned view to
        // the container itself.
        View inflate = layoutInflater.inflate(R.layout.fragment_remove_background, viewGroup, false);
        // missingId is moved to each view just before that view's lookup, so a failed lookup
        // reports the right id. animation_view and the two cutting-icon containers are only
        // checked for presence and are not passed to the binding.
        int missingId = R.id.animation_view;
        if (((LottieAnimationView) ViewBindings.findChildViewById(inflate, R.id.animation_view)) != null) {
            missingId = R.id.btn_next;
            MaterialButton btnNext = (MaterialButton) ViewBindings.findChildViewById(inflate, R.id.btn_next);
            if (btnNext != null) {
                missingId = R.id.iv_back;
                ImageView ivBack = (ImageView) ViewBindings.findChildViewById(inflate, R.id.iv_back);
                if (ivBack != null) {
                    missingId = R.id.iv_done;
                    ImageView ivDone = (ImageView) ViewBindings.findChildViewById(inflate, R.id.iv_done);
                    if (ivDone != null) {
                        missingId = R.id.iv_icon_cutting;
                        if (((CardView) ViewBindings.findChildViewById(inflate, R.id.iv_icon_cutting)) != null) {
                            missingId = R.id.iv_icon_cutting_parent;
                            if (((LinearLayout) ViewBindings.findChildViewById(inflate, R.id.iv_icon_cutting_parent)) != null) {
                                missingId = R.id.iv_result_cutting_view;
                                ImageView ivResultCuttingView = (ImageView) ViewBindings.findChildViewById(inflate, R.id.iv_result_cutting_view);
                                if (ivResultCuttingView != null) {
                                    missingId = R.id.tv_status;
                                    TextView tvStatus = (TextView) ViewBindings.findChildViewById(inflate, R.id.tv_status);
                                    if (tvStatus != null) {
                                        missingId = R.id.viewAds;
                                        OneNativeContainer viewAds = (OneNativeContainer) ViewBindings.findChildViewById(inflate, R.id.viewAds);
                                        if (viewAds != null) {
                                            this.binding = new RemoveBackgroundBinding((RelativeLayout) inflate, btnNext, ivBack, ivDone, ivResultCuttingView, tvStatus, viewAds);
                                            RelativeLayout relativeLayout = (RelativeLayout) inflate;
                                            return relativeLayout;
                                        }
                                    }
                                }
                            }
                        }
                    }
                }
            }
        }
        // Reached only when a lookup returned null; getResourceName turns the id into its full
        // resource name for the message.
        throw new NullPointerException("Missing required view with ID: ".concat(inflate.getResources().getResourceName(missingId)));
    }

    @Override
    public final void onDestroyView() {
        super.onDestroyView();
        this.binding = null;
        // Results that arrive later no longer reach this fragment.
        if (this.viewModel != null) this.viewModel.resultListener = null;
    }

    @Override
    public final void onViewCreated(View view, Bundle bundle) {
        // Read from the view directly, because the binding constructor does not take the animation
        // view.
        View findViewById = view.findViewById(R.id.animation_view);
        Intrinsics.checkNotNullExpressionValue(findViewById, "view.findViewById(R.id.animation_view)");
        this.animationView = (LottieAnimationView) findViewById;
        Bundle arguments = getArguments();
        // A missing argument bundle or a missing key leaves the path null, which leads to the
        // error branch below.
        this.imagePath = arguments != null ? arguments.getString("PATH_PHOTO") : null;
        // With Max ads on, a builder registers an interstitial and a native ad drawn into the
        // binding's ad frame. Otherwise the display manager shows an interstitial popup and a
        // native ad in that same frame.
        if (isMaxAdsEnabled()) {
            FragmentActivity requireActivity = requireActivity();
            MaxAdsManager.Builder builder = new MaxAdsManager.Builder(requireActivity);
            builder.addInterstitial("YOUR_INTERSTITIAL_AD_UNIT_ID");
            RemoveBackgroundBinding adsBinding = this.binding;
            Intrinsics.checkNotNull(adsBinding);
            FrameLayout frameContainer = adsBinding.viewAds.getFrameContainer();
            Intrinsics.checkNotNullExpressionValue(frameContainer, "binding.viewAds.frameContainer");
            builder.addNativeAd("YOUR_NATIVE_AD_UNIT_ID", frameContainer, R.layout.native_ads_bottom_small_priview);
            this.maxAdsManager = new MaxAdsManager(builder);
        } else {
            getAdDisplayManager().showInterstitialPopup();
            AdDisplayManager adManager = getAdDisplayManager();
            RemoveBackgroundBinding adsBinding = this.binding;
            Intrinsics.checkNotNull(adsBinding);
            adManager.showNativeAd(adsBinding.viewAds.getFrameContainer(), R.layout.ads_native_google_small);
        }
        logEvent("scr_remove_background_open");
        // With no path, only the error dialog is prepared and shown: its button exits and its icon
        // closes it. No removal is started.
        if (this.imagePath == null) {
            View errorView = LayoutInflater.from(requireContext()).inflate(R.layout.dialog_no_internet, (ViewGroup) null, false);
            // This must be set before getErrorDialog below, because the lazy factory reads it on
            // that first call.
            this.viewHasError = errorView;
            ((MaterialButton) errorView.findViewById(R.id.btn_try)).setText(getString(R.string.exit));
            ((MaterialButton) errorView.findViewById(R.id.btn_try)).setOnClickListener(new MainExitClickListener(this, 0));
            ((ImageView) viewHasError.findViewById(R.id.iv_closed)).setOnClickListener(new ErrorExitClickListener(this, 0));
            ((ImageView) viewHasError.findViewById(R.id.iv_image)).setImageResource(R.drawable.ic_error);
            ((TextView) viewHasError.findViewById(R.id.tv_error)).setText(requireActivity().getString(R.string.you_do_not_have_change_image));
            getErrorDialog().show();
            return;
        }
        String path = this.imagePath;
        Intrinsics.checkNotNull(path);
        File file = new File(path);
        RemoveBackgroundBinding statusBinding = this.binding;
        Intrinsics.checkNotNull(statusBinding);
        // The status text and the disabled next button show that work is in progress; onSuccess
        // enables the button again.
        statusBinding.bitmapIsnull.setText(getResources().getString(R.string.remove_your_backgrounds));
        RemoveBackgroundBinding nextButtonBinding = this.binding;
        Intrinsics.checkNotNull(nextButtonBinding);
        nextButtonBinding.btnNext.setEnabled(false);
        // If the file is missing, bitmap stays null; the dialog views below are still set up, and
        // then the error dialog is shown.
        if (file.exists()) {
            try {
                // decodeFile returns null for an unreadable image. The Kotlin null check then
                // throws, the catch prints it, and bitmap stays null.
                Bitmap decodeFile = BitmapFactory.decodeFile(file.getAbsolutePath());
                String absolutePath = file.getAbsolutePath();
                Intrinsics.checkNotNullExpressionValue(decodeFile, "mBitmap");
                this.bitmap = AppHelpers.fixOrientation(absolutePath, decodeFile);
                RemoveBackgroundBinding resultBinding = this.binding;
                Intrinsics.checkNotNull(resultBinding);
                resultBinding.ivResultCuttingView.setImageBitmap(this.bitmap);
                RemoveBackgroundBinding nextClickBinding = this.binding;
                Intrinsics.checkNotNull(nextClickBinding);
                // The next button gets its handler only when decoding succeeded.
                nextClickBinding.btnNext.setOnClickListener(new TryAgainClickListener(this, 0));
            } catch (Exception e) {
                e.printStackTrace();
            }
        }
        // The try-again button receives this path as its retry target, through ActionClickListener
        // with action 2.
        String retryPath = file.getAbsolutePath();
        // Both dialog views use the same layout; each one gets its own text, icon and click
        // handlers.
        View tryAgainView = LayoutInflater.from(requireContext()).inflate(R.layout.dialog_no_internet, (ViewGroup) null, false);
        this.viewTryAgain = tryAgainView;
        ((MaterialButton) tryAgainView.findViewById(R.id.btn_try)).setText(getString(R.string.str_try_again));
        ((MaterialButton) tryAgainView.findViewById(R.id.btn_try)).setOnClickListener(new ActionClickListener(this, retryPath, 2));
        ((ImageView) viewTryAgain.findViewById(R.id.iv_closed)).setOnClickListener(new MainExitClickListener(this, 1));
        ((ImageView) viewTryAgain.findViewById(R.id.iv_image)).setImageResource(R.drawable.ic_try_again);
        ((TextView) viewTryAgain.findViewById(R.id.tv_error)).setText(requireActivity().getString(R.string.have_error_removing_please_try_again));
        // Inflated now, before any failure, because the lazy dialogs are built from these views
        // the first time one is shown.
        View hasErrorView = LayoutInflater.from(requireContext()).inflate(R.layout.dialog_no_internet, (ViewGroup) null, false);
        this.viewHasError = hasErrorView;
        ((MaterialButton) hasErrorView.findViewById(R.id.btn_try)).setText(getString(R.string.exit));
        ((MaterialButton) hasErrorView.findViewById(R.id.btn_try)).setOnClickListener(new ErrorExitClickListener(this, 1));
        ((ImageView) viewHasError.findViewById(R.id.iv_closed)).setOnClickListener(new TryAgainClickListener(this, 1));
        ((ImageView) viewHasError.findViewById(R.id.iv_image)).setImageResource(R.drawable.ic_error);
        ((TextView) viewHasError.findViewById(R.id.tv_error)).setText(requireActivity().getString(R.string.you_do_not_have_change_image));
        BackgroundRemoverViewModel viewModel = this.viewModel;
        if (viewModel == null) {
            Intrinsics.throwUninitializedPropertyAccessException("viewModel");
            throw null;
        }
        // Results of the removal. Only ERROR_NETWORK and ERROR_SERVER open a dialog; other codes
        // just stop and hide the animation.
        BackgroundRemoverViewModel.ResultListener removeBackground = new BackgroundRemoverViewModel.ResultListener() {
            @Override
            public final void onFailure(int errorCode) {
                logEvent("scr_remove_background_fail");
                try {
                    LottieAnimationView anim = RemoveBackgroundFragment.this.animationView;
                    if (anim == null) {
                        Intrinsics.throwUninitializedPropertyAccessException("anim");
                        throw null;
                    }
                    anim.cancelAnimation();
                    LottieAnimationView animToHide = RemoveBackgroundFragment.this.animationView;
                    if (animToHide == null) {
                        Intrinsics.throwUninitializedPropertyAccessException("anim");
                        throw null;
                    }
                    animToHide.setVisibility(View.GONE);
                    // These guards keep a detached fragment from calling requireActivity, which
                    // would throw. Network errors get the retry dialog and server errors get the
                    // exit dialog.
                    if (getActivity() != null) {
                        if (isAdded()) {
                            if (errorCode != BackgroundRemoverViewModel.ERROR_NETWORK) {
                                if (errorCode == BackgroundRemoverViewModel.ERROR_SERVER && !requireActivity().isFinishing()) {
                                    getErrorDialog().show();
                                }
                            } else if (!requireActivity().isFinishing()) {
                                getTryAgainDialog().show();
                            }
                        }
                    }
                } catch (Exception e) {
                    e.printStackTrace();
                }
            }

            @Override
            public final void onSuccess(Bitmap bitmapBg) {
                try {
                    logEvent("scr_remove_background_success");
                    // Scale the result to the target width, keeping its aspect ratio, centred.
                    float ratio = (float) bitmapBg.getHeight() / bitmapBg.getWidth();
                    int targetWidth = targetSize;
                    // Example: a 300x100 result has a ratio of about 0.333, so the height is
                    // (int)233.33 = 233. The scale is max(2.333, 2.33) = 2.333, which gives
                    // 700x233.33 drawn at offset (0, -0.17); the truncation trims a fraction of a
                    // pixel.
                    int targetHeight = (int) (ratio * targetWidth);
                    float scaleX = (float) targetWidth / bitmapBg.getWidth();
                    float scaleY = (float) targetHeight / bitmapBg.getHeight();
                    // Taking the larger scale covers the target in both directions; any excess is
                    // centred and clipped by the canvas.
                    float max = Math.max(scaleX, scaleY);
                    float scaledWidth = bitmapBg.getWidth() * max;
                    float scaledHeight = bitmapBg.getHeight() * max;
                    float offsetX = (targetWidth - scaledWidth) / 2;
                    float offsetY = (targetHeight - scaledHeight) / 2;
                    RectF rectF = new RectF(offsetX, offsetY, scaledWidth + offsetX, scaledHeight + offsetY);
                    // The new bitmap starts fully transparent, so any area the scaled result does
                    // not cover counts as empty in the scan below.
                    Bitmap dest = Bitmap.createBitmap(targetWidth, targetHeight, bitmapBg.getConfig());
                    new Canvas(dest).drawBitmap(bitmapBg, null, rectF, null);
                    BackgroundRemoverViewModel backgroundRemoverViewModel = RemoveBackgroundFragment.this.viewModel;
                    if (backgroundRemoverViewModel == null) {
                        Intrinsics.throwUninitializedPropertyAccessException("viewModel");
                        throw null;
                    }
                    int width = dest.getWidth();
                    int height = dest.getHeight();
                    // Find the bounds of the non-transparent pixels and crop to them.
                    int bottom = -1;
                    int top = -1;
                    // The outer loop stops after the first row that has any non-zero pixel, and
                    // that row's index becomes top.
                    for (int y = 0; y < height && top == -1; y++) {
                        for (int x = 0; x < width; x++) {
                            if (dest.getPixel(x, y) != 0) {
                                top = y;
                            }
                        }
                    }
                    // bottom is found by scanning upward from the last row, and the scan stops at
                    // top, which is known to have content.
                    int row = height - 1;
                    if (top != -1) {
                        bottom = -1;
                        while (bottom == -1) {
                            for (int x = 0; x < width; x++) {
                                if (dest.getPixel(x, row) != 0) {
                                    bottom = row;
                                }
                            }
                            if (row == top) {
                                break;
                            } else {
                                row--;
                            }
                        }
                    }
                    // The left edge is the first column with content within the rows found above.
                    // The right edge is then scanned leftwards in the same way. With no row found
                    // neither is scanned.
                    int end = -1;
                    int start = -1;
                    // start is found by scanning columns rightwards, looking only at rows top
                    // through bottom.
                    for (int x = 0; x < width && top != -1 && start == -1; x++) {
                        for (int y = top; y <= bottom; y++) {
                            if (dest.getPixel(x, y) != 0) {
                                start = x;
                            }
                        }
                    }
                    int column = width - 1;
                    if (start != -1) {
                        end = -1;
                        while (end == -1) {
                            int y = top;
                            while (y <= bottom) {
                                if (dest.getPixel(column, y) != 0) {
                                    end = column;
                                }
                                y++;
                            }
                            if (column == start) {
                                break;
                            } else {
                                column--;
                            }
                        }
                    }
                    Log.d("bitmapBg", "top: " + top + ", bot: " + bottom + ", start: " + start + ", end: " + end);
                    // The bounds are inclusive; an answer with no visible pixel is kept whole.
                    Bitmap cropped = top == -1 ? dest : Bitmap.createBitmap(dest, start, top, end - start + 1, bottom - top + 1);
                    // Stored on the activity-scoped view model, where other screens of the same
                    // activity can reach it.
                    backgroundRemoverViewModel.resultBitmap = cropped;
                    // Thread.sleep throws the checked InterruptedException, which is why the whole
                    // body is wrapped and passed to rethrow below.
                    Thread.sleep(30L);
                    try {
                        RemoveBackgroundBinding nextBinding = binding;
                        Intrinsics.checkNotNull(nextBinding);
                        // Enables next, stops and hides the animation, and shows the done icon
                        // with the success text. A failure here is only printed, so hasResult is
                        // still set afterwards.
                        nextBinding.btnNext.setEnabled(true);
                        LottieAnimationView lottieAnimationView = RemoveBackgroundFragment.this.animationView;
                        if (lottieAnimationView == null) {
                            Intrinsics.throwUninitializedPropertyAccessException("anim");
                            throw null;
                        }
                        lottieAnimationView.cancelAnimation();
                        LottieAnimationView animToHide = RemoveBackgroundFragment.this.animationView;
                        if (animToHide == null) {
                            Intrinsics.throwUninitializedPropertyAccessException("anim");
                            throw null;
                        }
                        animToHide.setVisibility(View.GONE);
                        RemoveBackgroundBinding doneBinding = binding;
                        Intrinsics.checkNotNull(doneBinding);
                        ImageView imageView = doneBinding.ivDone;
                        imageView.setVisibility(View.VISIBLE);
                        RemoveBackgroundBinding statusTextBinding = binding;
                        Intrinsics.checkNotNull(statusTextBinding);
                        statusTextBinding.bitmapIsnull.setText(getResources().getString(R.string.removed_successfully));
                    } catch (Exception e) {
                        e.printStackTrace();
                    }
                    Thread.sleep(30L);
                    hasResult = true;
                } catch (Throwable thrown) {
                    // rethrow lets a checked exception from sleep leave onSuccess, which declares
                    // none.
                    throw rethrow(thrown);
                }
            }

            // Rethrows any throwable, checked ones included, without wrapping it.
            private <T extends Throwable> RuntimeException rethrow(Throwable thrown) throws T {
                throw (T) thrown;
            }
        };
        // Registered before the request below, so the listener is already in place when the view
        // model reports back.
        viewModel.resultListener = removeBackground;
        Bitmap bitmap = this.bitmap;
        String sourcePath = file.getAbsolutePath();
        // The app state's isHuman flag selects the human-segmentation model name; otherwise the
        // general model name is sent.
        String modelName = ChangeBackgroundApp.Companion.getInstance().getAppState().isHuman ? "u2net_human_seg" : "u2net";
        // A photo that could not be read is not posted; the error dialog offers to exit.
        if (bitmap == null) getErrorDialog().show();
        else viewModel.removeBackground(bitmap, sourcePath, modelName);
        RemoveBackgroundBinding backBinding = this.binding;
        Intrinsics.checkNotNull(backBinding);
        // The back button uses the ActionClickListener from the callbacks package with action 6, a
        // different class from the one on the try-again button.
        backBinding.btnBack.setOnClickListener(new app.callbacks.ActionClickListener(this, 6));
    }

    public final AlertDialog getErrorDialog() {
        return (AlertDialog) this.errorDialog.getValue();
    }

    public final AlertDialog getTryAgainDialog() {
        return (AlertDialog) this.tryAgainDialog.getValue();
    }

    /** Swaps this screen for the change-background screen in the activity's container. */
    public final void changeBackgroundFragment() {
        // Performs the same replacement as AdsCloseReplaceListener, but without its exception
        // guard.
        requireActivity().getSupportFragmentManager().beginTransaction()
                .replace(R.id.a_ap_fragment_container, new ChangeBackgroundFragment()).commit();
    }
}
