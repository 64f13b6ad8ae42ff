/*
 * Shows a saved image and offers ways to share it or leave the screen. onCreate binds the layout,
 * reads the image URI from the launching intent's "KEY_URI" extra into the uri field, displays the
 * image and writes a path label derived from that URI. It then makes this activity the click
 * listener for ten views, opens a confirm dialog and sets up ads. onClick routes each click by
 * view id: three targets build a generic share chooser, three pass a package name to
 * AdShowTimer.shareImage, one opens FullImageActivity, back calls onBackPressed, and home and my
 * project show an interstitial before returning to MainActivity. The uri field, the binding and
 * the ads set up in onCreate are shared with onClick, so onCreate must have completed before any
 * click is handled.
 */
package remove.backgroundchanger.photoeditor.ui.after_save_image;

import android.app.ActivityOptions;
import android.app.Dialog;
import android.content.ContentUris;
import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.os.Environment;
import android.provider.DocumentsContract;
import android.provider.MediaStore;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.viewbinding.ViewBindings;

import remove.backgroundchanger.photoeditor.R;
import com.core.adslib.sdk.viewcustom.OneNativeContainer;
import com.google.android.material.button.MaterialButton;

import ads.AdShowTimer;

import databinding.ActivityAfterSaveImageBinding;

import app.ui.clicks.ActionClickListener;

import com.google.android.material.dialog.MaterialAlertDialogBuilder;

import java.util.Arrays;

import base.BaseActivity;

import remove.backgroundchanger.photoeditor.ChangeBackgroundApp;
import remove.backgroundchanger.photoeditor.ui.main.MainActivity;

import ads.AdCallback;

import app.callbacks.ClickActionListener;

import ads.max.AdsCloseListener;
import ads.max.MaxAdsManager;

import app.ads.AdConfig;

import kotlin.jvm.internal.Intrinsics;

import app.network.UriFileUtils;

/**
 * One click handler serves all of this screen's buttons and tells them apart only by view id
 * inside onClick.
 */
public final class AfterSaveImageActivity extends BaseActivity implements View.OnClickListener {
    /**
     * Built once in onCreate from the inflated root; onClick compares clicked ids against its
     * views, so it must be set before any click arrives.
     */
    public ActivityAfterSaveImageBinding binding;
    /**
     * The saved image URI taken from the "KEY_URI" extra; every share branch and the full-image
     * branch pass this same value on.
     */
    public Uri uri;

    /**
     * Does the whole screen setup in one pass; the dialog and the ad calls at the end run on every
     * call, including when the activity is recreated.
     */
    @Override
    public final void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        // Bind the layout by hand; the first missing view is reported by its resource name.
        View rootView = getLayoutInflater().inflate(R.layout.activity_after_save_image, null, false);
        MaterialButton homeButton = (MaterialButton) ViewBindings.findChildViewById(rootView, R.id.button_home);
        if (homeButton == null) {
            throw new NullPointerException("Missing required view with ID: ".concat(rootView.getResources().getResourceName(R.id.button_home)));
        }
        FrameLayout fullImageFrame = (FrameLayout) ViewBindings.findChildViewById(rootView, R.id.frame_full_image);
        if (fullImageFrame == null) {
            throw new NullPointerException("Missing required view with ID: ".concat(rootView.getResources().getResourceName(R.id.frame_full_image)));
        }
        ImageView resultImage = (ImageView) ViewBindings.findChildViewById(rootView, R.id.image_result);
        if (resultImage == null) {
            throw new NullPointerException("Missing required view with ID: ".concat(rootView.getResources().getResourceName(R.id.image_result)));
        }
        ImageView backImage = (ImageView) ViewBindings.findChildViewById(rootView, R.id.iv_back);
        if (backImage == null) {
            throw new NullPointerException("Missing required view with ID: ".concat(rootView.getResources().getResourceName(R.id.iv_back)));
        }
        // The decor view is only checked for presence and is not handed to the binding, yet a
        // layout without it still fails here with the same message.
        if ((ImageView) ViewBindings.findChildViewById(rootView, R.id.image_frame_decor) == null) {
            throw new NullPointerException("Missing required view with ID: ".concat(rootView.getResources().getResourceName(R.id.image_frame_decor)));
        }
        ImageView facebookImage = (ImageView) ViewBindings.findChildViewById(rootView, R.id.image_facebook);
        if (facebookImage == null) {
            throw new NullPointerException("Missing required view with ID: ".concat(rootView.getResources().getResourceName(R.id.image_facebook)));
        }
        ImageView instagramImage = (ImageView) ViewBindings.findChildViewById(rootView, R.id.image_instagram);
        if (instagramImage == null) {
            throw new NullPointerException("Missing required view with ID: ".concat(rootView.getResources().getResourceName(R.id.image_instagram)));
        }
        ImageView shareOneImage = (ImageView) ViewBindings.findChildViewById(rootView, R.id.image_share_one);
        if (shareOneImage == null) {
            throw new NullPointerException("Missing required view with ID: ".concat(rootView.getResources().getResourceName(R.id.image_share_one)));
        }
        ImageView shareThreeImage = (ImageView) ViewBindings.findChildViewById(rootView, R.id.image_share_three);
        if (shareThreeImage == null) {
            throw new NullPointerException("Missing required view with ID: ".concat(rootView.getResources().getResourceName(R.id.image_share_three)));
        }
        ImageView shareTwoImage = (ImageView) ViewBindings.findChildViewById(rootView, R.id.image_share_two);
        if (shareTwoImage == null) {
            throw new NullPointerException("Missing required view with ID: ".concat(rootView.getResources().getResourceName(R.id.image_share_two)));
        }
        ImageView twitterImage = (ImageView) ViewBindings.findChildViewById(rootView, R.id.image_twitter);
        if (twitterImage == null) {
            throw new NullPointerException("Missing required view with ID: ".concat(rootView.getResources().getResourceName(R.id.image_twitter)));
        }
        MaterialButton myProjectButton = (MaterialButton) ViewBindings.findChildViewById(rootView, R.id.button_my_project);
        if (myProjectButton == null) {
            throw new NullPointerException("Missing required view with ID: ".concat(rootView.getResources().getResourceName(R.id.button_my_project)));
        }
        TextView pathText = (TextView) ViewBindings.findChildViewById(rootView, R.id.text_path);
        if (pathText == null) {
            throw new NullPointerException("Missing required view with ID: ".concat(rootView.getResources().getResourceName(R.id.text_path)));
        }
        OneNativeContainer adsContainer = (OneNativeContainer) ViewBindings.findChildViewById(rootView, R.id.view_ads);
        if (adsContainer == null) {
            throw new NullPointerException("Missing required view with ID: ".concat(rootView.getResources().getResourceName(R.id.view_ads)));
        }
        // The cast assumes the inflated root is a LinearLayout; any other root type throws
        // ClassCastException before the binding is built.
        LinearLayout rootLayout = (LinearLayout) rootView;
        this.binding = new ActivityAfterSaveImageBinding(rootLayout, homeButton, fullImageFrame, resultImage,
                backImage, facebookImage, instagramImage, shareOneImage, shareThreeImage, shareTwoImage, twitterImage,
                myProjectButton, pathText, adsContainer);
        this.setContentView(rootLayout);
        // checkNotNull throws NullPointerException when the extra is missing, so the image, the
        // path label and every share branch below work with a non-null value.
        this.uri = getIntent().getParcelableExtra("KEY_URI");
        Intrinsics.checkNotNull(this.uri);
        logEvent("scr_after_save_open");
        this.binding.imageResult.setImageURI(this.uri);
        TextView pathView = this.binding.textPath;
        StringBuilder label = new StringBuilder().append(getString(R.string.re_path)).append(' ');
        String path = null;
        Uri uri = this.uri;
        if (uri == null) {
            Intrinsics.throwUninitializedPropertyAccessException("uri");
            uri = null;
        }
        // Turns the URI into a readable path for the label. Any branch that finds nothing leaves
        // path null, and StringBuilder then appends the text "null" after the label.
        if (DocumentsContract.isDocumentUri(this, uri)) {
            if ("com.android.externalstorage.documents".equals(uri.getAuthority())) {
                // Document ids here look like "volume:relative/path". For example,
                // "primary:Pictures/a.png" becomes the external storage directory plus
                // "/Pictures/a.png". An id without ':' throws ArrayIndexOutOfBoundsException at
                // parts[1], and non-primary volumes leave path null.
                String[] parts = DocumentsContract.getDocumentId(uri).split(":");
                if ("primary".equalsIgnoreCase(parts[0])) {
                    path = Environment.getExternalStorageDirectory() + "/" + parts[1];
                }
            } else if ("com.android.providers.downloads.documents".equals(uri.getAuthority())) {
                path = UriFileUtils.queryFilePath(this, ContentUris.withAppendedId(Uri.parse("content://downloads/public_downloads"), Long.valueOf(DocumentsContract.getDocumentId(uri))), null, null);
            } else if ("com.android.providers.media.documents".equals(uri.getAuthority())) {
                // Media document ids look like "image:42": the prefix picks the Images, Video or
                // Audio collection and "42" becomes the _id selection argument. Any other prefix
                // passes a null collection URI, and an id without ':' throws at parts[1].
                String[] parts = DocumentsContract.getDocumentId(uri).split(":");
                String type = parts[0];
                path = UriFileUtils.queryFilePath(this, "image".equals(type) ? MediaStore.Images.Media.EXTERNAL_CONTENT_URI : "video".equals(type) ? MediaStore.Video.Media.EXTERNAL_CONTENT_URI : "audio".equals(type) ? MediaStore.Audio.Media.EXTERNAL_CONTENT_URI : null, "_id=?", new String[]{parts[1]});
            }
        } else if (!"content".equalsIgnoreCase(uri.getScheme())) {
            if ("file".equalsIgnoreCase(uri.getScheme())) {
                path = uri.getPath();
            }
        } else {
            // Content URIs under the com.google.android.apps.photos.content authority use their
            // last path segment as the label; every other content authority goes through
            // queryFilePath with no selection.
            path = (!"com.google.android.apps.photos.content".equals(uri.getAuthority())) ? UriFileUtils.queryFilePath(this, uri, null, null) : uri.getLastPathSegment();
        }
        pathView.setText(label.append(path).toString());
        // All ten click targets share this activity as their listener, so adding a button here
        // also needs a matching id test in onClick or its clicks do nothing.
        this.binding.buttonHome.setOnClickListener(this);
        this.binding.frameBack.setOnClickListener(this);
        this.binding.imageFullImage.setOnClickListener(this);
        this.binding.buttonMyProject.setOnClickListener(this);
        this.binding.imageShareTwo.setOnClickListener(this);
        this.binding.imageShareOne.setOnClickListener(this);
        this.binding.imageFacebook.setOnClickListener(this);
        this.binding.imageInstagram.setOnClickListener(this);
        this.binding.imageTwitter.setOnClickListener(this);
        this.binding.imageShareThree.setOnClickListener(this);
        // The confirm dialog comes from its own layout and is shown straight away on every
        // onCreate; its button listeners are attached after show(), which works because the views
        // already exist.
        View dialogView = LayoutInflater.from(this).inflate(R.layout.confirm_dialog, null, false);
        TextView titleView = (TextView) dialogView.findViewById(R.id.confirm_dialog_title);
        TextView infoView = (TextView) dialogView.findViewById(R.id.confirm_dialog_text_info);
        MaterialButton confirmButton = (MaterialButton) dialogView.findViewById(R.id.confirm_dialog_button_confirm);
        MaterialButton cancelButton = (MaterialButton) dialogView.findViewById(R.id.confirm_dialog_button_cancel);
        // Three parts are joined by single spaces, so the question mark is preceded by a space, as
        // in "X Y ?". Arrays.copyOf with length 3 keeps the same three arguments.
        String title = String.format("%s %s %s", Arrays.copyOf(new Object[]{getString(R.string.are_you_sure_delete), getString(R.string.app_name), "?"}, 3));
        titleView.setText(title);
        String info = String.format("%s %s %s", Arrays.copyOf(new Object[]{getString(R.string.if_exit_), getString(R.string.app_name), "?"}, 3));
        infoView.setText(info);
        final Dialog confirmDialog = new MaterialAlertDialogBuilder(this, 0).setView(dialogView).create();
        confirmDialog.show();
        // Both listeners receive the dialog itself, each with its own integer, 2 for confirm and 1
        // for cancel.
        confirmButton.setOnClickListener(new ClickActionListener(this, confirmDialog, 2));
        cancelButton.setOnClickListener(new ActionClickListener(this, confirmDialog, 1));
        // isMaxAds chooses the ad stack. The MAX path only registers units in a manager that
        // onClick later reads through getMaxAdsManager(). The other path shows its ads
        // immediately.
        if (AdConfig.isMaxAds(this)) {
            final MaxAdsManager.Builder builder = new MaxAdsManager.Builder(this);
            builder.addInterstitial("YOUR_MAX_INTERSTITIAL_AD_UNIT_ID");
            // The native ad goes into the OneNativeContainer's inner frame;
            // checkNotNullExpressionValue throws if that frame is null.
            FrameLayout frameContainer = this.binding.viewAds.getFrameContainer();
            Intrinsics.checkNotNullExpressionValue(frameContainer, "binding.viewAds.frameContainer");
            builder.addNativeAd("YOUR_MAX_NATIVE_AD_UNIT_ID", frameContainer, R.layout.max_native_small_ad_layout);
            this.maxAdsManager = new MaxAdsManager(builder);
        } else {
            // Both calls go through getAdDisplayManager(), the same manager onClick uses for
            // interstitials when MAX is off.
            getAdDisplayManager().showInterstitialPopup();
            getAdDisplayManager().showNativeAd(this.binding.viewAds.getFrameContainer(), R.layout.google_native_small_layout_ad);
        }
    }

    /**
     * Tests the view id against each bound view in turn: home, back, full image, my project, share
     * two, share one, imageFacebook, imageInstagram, imageTwitter, share three. Each nested if
     * excludes one id, and the code after its closing brace handles that id. A null view or an
     * unmatched id reaches the innermost return and does nothing.
     */
    @Override
    public void onClick(View view) {
        // A null view maps to a null id, which fails every equality test below and ends with no
        // action.
        Integer viewId = view != null ? Integer.valueOf(view.getId()) : null;
        if (viewId == null || viewId.intValue() != this.binding.buttonHome.getId()) {
            if (viewId == null || viewId.intValue() != this.binding.frameBack.getId()) {
                if (viewId == null || viewId.intValue() != this.binding.imageFullImage.getId()) {
                    if (viewId == null || viewId.intValue() != this.binding.buttonMyProject.getId()) {
                        if (viewId == null || viewId.intValue() != this.binding.imageShareTwo.getId()) {
                            if (viewId == null || viewId.intValue() != this.binding.imageShareOne.getId()) {
                                if (viewId == null || viewId.intValue() != this.binding.imageFacebook.getId()) {
                                    if (viewId == null || viewId.intValue() != this.binding.imageInstagram.getId()) {
                                        if (viewId == null || viewId.intValue() != this.binding.imageTwitter.getId()) {
                                            // Share three is the last id tested; any other id that
                                            // gets this far ends at the bare return after this
                                            // block.
                                            if (viewId != null && viewId.intValue() == this.binding.imageShareThree.getId()) {
                                                // As in every branch that uses the URI, the field is
                                                // copied into a local, and a null value throws
                                                // UninitializedPropertyAccessException instead of
                                                // sending an empty share.
                                                Uri uri = this.uri;
                                                if (uri == null) {
                                                    Intrinsics.throwUninitializedPropertyAccessException("uri");
                                                    uri = null;
                                                }
                                                Intent intent = new Intent(Intent.ACTION_SEND);
                                                // The MIME type is always image/png, whatever the
                                                // URI holds, and chooser targets are matched against
                                                // that type.
                                                intent.setType("image/png");
                                                intent.putExtra(Intent.EXTRA_STREAM, uri);
                                                // The receiving app may read the content URI.
                                                intent.addFlags(Intent.FLAG_GRANT_READ_URI_PERMISSION);
                                                // createChooser shows the app picker on every share,
                                                // titled with the share_via string.
                                                startActivity(Intent.createChooser(intent, getString(R.string.share_via)));
                                                return;
                                            }
                                            return;
                                        }
                                        // The imageTwitter, imageInstagram and imageFacebook
                                        // branches differ only in the package name they pass to
                                        // AdShowTimer.shareImage with the URI.
                                        Uri uri5 = this.uri;
                                        if (uri5 == null) {
                                            Intrinsics.throwUninitializedPropertyAccessException("uri");
                                            uri5 = null;
                                        }
                                        AdShowTimer.shareImage(this, "com.twitter.android", uri5);
                                        return;
                                    }
                                    Uri uri6 = this.uri;
                                    if (uri6 == null) {
                                        Intrinsics.throwUninitializedPropertyAccessException("uri");
                                        uri6 = null;
                                    }
                                    AdShowTimer.shareImage(this, "com.instagram.android", uri6);
                                    return;
                                }
                                Uri uri7 = this.uri;
                                if (uri7 == null) {
                                    Intrinsics.throwUninitializedPropertyAccessException("uri");
                                    uri7 = null;
                                }
                                AdShowTimer.shareImage(this, "com.facebook.katana", uri7);
                                return;
                            }
                            Uri uri8 = this.uri;
                            if (uri8 == null) {
                                Intrinsics.throwUninitializedPropertyAccessException("uri");
                                uri8 = null;
                            }
                            // Share one builds the same chooser intent as share two and share
                            // three, with the same type, stream extra and read grant.
                            Intent intent2 = new Intent(Intent.ACTION_SEND);
                            intent2.setType("image/png");
                            intent2.putExtra(Intent.EXTRA_STREAM, uri8);
                            intent2.addFlags(Intent.FLAG_GRANT_READ_URI_PERMISSION);
                            startActivity(Intent.createChooser(intent2, getString(R.string.share_via)));
                            return;
                        }
                        Uri uri9 = this.uri;
                        if (uri9 == null) {
                            Intrinsics.throwUninitializedPropertyAccessException("uri");
                            uri9 = null;
                        }
                        Intent intent3 = new Intent(Intent.ACTION_SEND);
                        intent3.setType("image/png");
                        intent3.putExtra(Intent.EXTRA_STREAM, uri9);
                        intent3.addFlags(Intent.FLAG_GRANT_READ_URI_PERMISSION);
                        startActivity(Intent.createChooser(intent3, getString(R.string.share_via)));
                        return;
                    }
                    // The event is logged before the ad is requested, so the click is recorded
                    // whether or not navigation follows.
                    logEvent("scr_after_save_click_my_project");
                    if (AdConfig.isMaxAds(this)) {
                        // Navigation happens only inside onAdsClose, so this screen stays until
                        // the ad manager calls that callback.
                        getMaxAdsManager().showInterstitialAds(new AdsCloseListener() {
                            @Override
                            public final void onAdsClose() {
                                Intent intent = new Intent(AfterSaveImageActivity.this, MainActivity.class);
                                // An existing MainActivity is reused, and the activities above
                                // it, this one included, are cleared.
                                intent.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP | Intent.FLAG_ACTIVITY_SINGLE_TOP);
                                // Setting navigateToSecondPage on the shared app state before
                                // startActivity is the only thing that separates this route from
                                // the home button's.
                                ChangeBackgroundApp.Companion.getInstance().getAppState().navigateToSecondPage = true;
                                startActivity(intent);
                                // finish() ends this activity even when no MainActivity lies below
                                // it for CLEAR_TOP to clear.
                                finish();
                            }
                        });
                        return;
                    } else {
                        // onAdReady and onAdOpened are left empty here; only the close callback
                        // navigates.
                        getAdDisplayManager().showInterstitial(new AdCallback() {
                            @Override
                            public final void onAdsClose() {
                                Intent intent = new Intent(AfterSaveImageActivity.this, MainActivity.class);
                                intent.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP | Intent.FLAG_ACTIVITY_SINGLE_TOP);
                                ChangeBackgroundApp.Companion.getInstance().getAppState().navigateToSecondPage = true;
                                startActivity(intent);
                                finish();
                            }

                            @Override
                            public final void onAdReady() {
                            }

                            @Override
                            public final void onAdOpened() {
                            }
                        });
                        return;
                    }
                }
                logEvent("scr_after_save_click_show_full_image");
                // FullImageActivity receives the URI under the key URI_IMAGE, not the KEY_URI key
                // that this screen reads.
                Intent intent4 = new Intent(this, FullImageActivity.class);
                Uri uri10 = this.uri;
                if (uri10 == null) {
                    Intrinsics.throwUninitializedPropertyAccessException("uri");
                    uri10 = null;
                }
                intent4.putExtra("URI_IMAGE", uri10);
                // The clicked view is the shared element for the scene transition, under the name
                // view_full.
                startActivity(intent4, ActivityOptions.makeSceneTransitionAnimation(this, view, "view_full").toBundle());
                return;
            }
            logEvent("scr_after_save_click_back");
            // Back is routed through onBackPressed rather than finish(), so it behaves like the
            // system back key.
            onBackPressed();
            return;
        }
        // Home follows the same ad-then-navigate flow as my project but leaves
        // navigateToSecondPage untouched.
        logEvent("scr_after_save_click_home");
        if (AdConfig.isMaxAds(this)) {
            getMaxAdsManager().showInterstitialAds(new AdsCloseListener() {
                @Override
                public final void onAdsClose() {
                    Intent intent = new Intent(AfterSaveImageActivity.this, MainActivity.class);
                    intent.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP | Intent.FLAG_ACTIVITY_SINGLE_TOP);
                    startActivity(intent);
                    finish();
                }
            });
        } else {
            // The navigation inside is the same as in the MAX branch, reached through the other ad
            // stack's close callback.
            getAdDisplayManager().showInterstitial(new AdCallback() {
                @Override
                public final void onAdsClose() {
                    Intent intent = new Intent(AfterSaveImageActivity.this, MainActivity.class);
                    intent.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP | Intent.FLAG_ACTIVITY_SINGLE_TOP);
                    startActivity(intent);
                    finish();
                }

                @Override
                public final void onAdReady() {
                }

                @Override
                public final void onAdOpened() {
                }
            });
        }
    }
}
