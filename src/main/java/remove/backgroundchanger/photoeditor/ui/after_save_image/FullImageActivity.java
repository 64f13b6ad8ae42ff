/*
 * Shows a saved image full-screen and offers ways to share it. onCreate binds the layout through
 * bindViews, loads the Uri from the URI_IMAGE extra with Glide, wires back and save to lambdas and
 * the six share buttons to onClick, then sets up ads. The Uri stays in imageUri so every share
 * path in onClick sends the same image. Ads take one of two paths chosen by AdConfig.isMaxAds: a
 * MaxAdsManager kept in the base class, or the base class's ad display manager showing a banner
 * and an interstitial.
 */
package remove.backgroundchanger.photoeditor.ui.after_save_image;

import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.Toast;

import androidx.viewbinding.ViewBindings;

import ads.max.MaxAdsManager;

import base.BaseActivity;

import com.bumptech.glide.Glide;
import com.core.adslib.sdk.viewcustom.OneBannerContainer;

import app.ads.AdConfig;

import databinding.ActivityFullImageBinding;

import java.util.Objects;

import remove.backgroundchanger.photoeditor.R;

import ads.AdShowTimer;

public final class FullImageActivity extends BaseActivity implements View.OnClickListener {
    public Uri imageUri;
    /**
     * Assigned once in onCreate from bindViews; onClick reads button ids through it, so it must be
     * set before any click can arrive.
     */
    public ActivityFullImageBinding binding;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        View root = getLayoutInflater().inflate(R.layout.activity_full_image, null, false);
        // bindViews throws if any expected view is absent, so a layout mismatch fails here rather
        // than at a later click.
        binding = bindViews(root);
        setContentView(root);

        logEvent("scr_full_image_open");

        //-- uri image
        imageUri = Objects.requireNonNull(getIntent().<Uri>getParcelableExtra("URI_IMAGE"));
        // Glide fills imageFullSize when the load finishes; the requireNonNull above makes a
        // missing URI_IMAGE extra end onCreate with a NullPointerException before this line.
        Glide.with(this).load(imageUri).into(binding.imageFullSize);

        binding.btBack.setOnClickListener(v -> onBackPressed());
        // Save only shows the after_saved toast; nothing is written here.
        binding.btSave.setOnClickListener(v -> Toast.makeText(this,R.string.after_saved,Toast.LENGTH_SHORT).show());

        // These six buttons share one listener, onClick, which tells them apart by view id.
        binding.btShare.setOnClickListener(this);
        binding.btFb.setOnClickListener(this);
        binding.btInstagram.setOnClickListener(this);
        binding.btTwitter.setOnClickListener(this);
        binding.btTiktok.setOnClickListener(this);
        binding.btMore.setOnClickListener(this);

        // Init banner ads
        if (AdConfig.isMaxAds(this)) {
            // On the MAX path the builder gathers an interstitial unit and the bottom banner's
            // frame before the manager is constructed from it.
            MaxAdsManager.Builder builder = new MaxAdsManager.Builder(this);
            builder.addInterstitial("YOUR_BANNER_AD_UNIT_ID");
            builder.addBanner(binding.bannerBottom.getFrameContainer());

            // Stored in the ads manager field of BaseActivity, used instead of getAdDisplayManager() on
            // this path.
            maxAdsManager = new MaxAdsManager(builder);
        } else {
            // Otherwise the same bannerBottom container and its inner frame go to the base class's
            // display manager, followed by an interstitial popup request.
            getAdDisplayManager().showOtherBanner(binding.bannerBottom, binding.bannerBottom.getFrameContainer());
            getAdDisplayManager().showInterstitialPopup();
        }
    }

    // Looks up every view of the layout and reports the first one that is missing
    private static ActivityFullImageBinding bindViews(View root) {
        int missingId;
        // Each step sets missingId before its lookup, so breaking out of this labeled block leaves
        // the id of the first view not found; for example, if bt_save is absent the lookups stop
        // there and the exception carries bt_save's resource name.
        lookup:
        {
            missingId = R.id.banner_bottom;
            OneBannerContainer bannerBottom = ViewBindings.findChildViewById(root, missingId);
            if (bannerBottom == null) {
                break lookup;
            }
            missingId = R.id.image_full_size;
            ImageView imageFullSize = ViewBindings.findChildViewById(root, missingId);
            if (imageFullSize == null) {
                break lookup;
            }
            missingId = R.id.bt_back;
            ImageView btBack = ViewBindings.findChildViewById(root, missingId);
            if (btBack == null) {
                break lookup;
            }
            missingId = R.id.bt_save;
            ImageView btSave = ViewBindings.findChildViewById(root, missingId);
            if (btSave == null) {
                break lookup;
            }
            missingId = R.id.bt_fb;
            ImageView btFb = ViewBindings.findChildViewById(root, missingId);
            if (btFb == null) {
                break lookup;
            }
            missingId = R.id.bt_instagram;
            ImageView btInstagram = ViewBindings.findChildViewById(root, missingId);
            if (btInstagram == null) {
                break lookup;
            }
            missingId = R.id.bt_more;
            ImageView btMore = ViewBindings.findChildViewById(root, missingId);
            if (btMore == null) {
                break lookup;
            }
            missingId = R.id.bt_share;
            ImageView btShare = ViewBindings.findChildViewById(root, missingId);
            if (btShare == null) {
                break lookup;
            }
            missingId = R.id.bt_tiktok;
            ImageView btTiktok = ViewBindings.findChildViewById(root, missingId);
            if (btTiktok == null) {
                break lookup;
            }
            missingId = R.id.bt_twitter;
            ImageView btTwitter = ViewBindings.findChildViewById(root, missingId);
            if (btTwitter == null) {
                break lookup;
            }
            // Reached only when all ten lookups succeed; the root itself must be a LinearLayout or
            // this cast throws ClassCastException.
            return new ActivityFullImageBinding((LinearLayout) root, bannerBottom, imageFullSize, btBack, btSave,
                    btFb, btInstagram, btMore, btShare, btTiktok, btTwitter);
        }
        // Only a break reaches this line, since the successful path returns inside the block.
        throw new NullPointerException(
                "Missing required view with ID: ".concat(root.getResources().getResourceName(missingId)));
    }

    /** Runs an image action for the home button. */
    public interface ActionHelper {
        void run(Runnable action);
    }

    /** The helper for the MAX ads path: the action runs at once. */
    public ActionHelper getMaxAdsHelper() {
        return Runnable::run;
    }

    /** The helper for the default path: the action runs at once. */
    public ActionHelper getDefaultHelper() {
        return Runnable::run;
    }

    @Override
    public void onClick(View view) {
        // A null view leaves viewId null, which fails every check below, so the click is ignored.
        Integer viewId = null;
        if (view != null) {
            viewId = view.getId();
        }
        // The checks are separate ifs rather than else-if; each compares against one bound
        // button's id.
        if (viewId != null && viewId == binding.btShare.getId()) {
            Intent sharingIntent = new Intent(Intent.ACTION_SEND);
            sharingIntent.setType("image/png");
            sharingIntent.putExtra(Intent.EXTRA_STREAM, imageUri);
            // The read-permission flag lets the chosen app open a content Uri it could not
            // otherwise access.
            sharingIntent.addFlags(Intent.FLAG_GRANT_READ_URI_PERMISSION);
            startActivity(Intent.createChooser(sharingIntent, getString(R.string.string_cs_share)));
        }
        if (viewId != null && viewId == binding.btMore.getId()) {
            Intent sharingIntent = new Intent(Intent.ACTION_SEND);
            sharingIntent.setType("image/png");
            sharingIntent.putExtra(Intent.EXTRA_STREAM, imageUri);
            sharingIntent.addFlags(Intent.FLAG_GRANT_READ_URI_PERMISSION);
            startActivity(Intent.createChooser(sharingIntent, getString(R.string.string_cs_share)));
        }
        // Facebook, Instagram and Twitter go through AdShowTimer.shareImage with a target package
        // name, while Share, More and TikTok all open the same system chooser.
        if (viewId != null && viewId == binding.btFb.getId()) {
            // share facebook
            AdShowTimer.shareImage(this, "com.facebook.katana", imageUri);
        }
        if (viewId != null && viewId == binding.btInstagram.getId()) {
            // share instagram
            AdShowTimer.shareImage(this, "com.instagram.android", imageUri);
        }
        if (viewId != null && viewId == binding.btTwitter.getId()) {
            // share twitter
            AdShowTimer.shareImage(this, "com.twitter.android", imageUri);
        }
        if (viewId != null && viewId == binding.btTiktok.getId()) {
            Intent sharingIntent = new Intent(Intent.ACTION_SEND);
            sharingIntent.setType("image/png");
            sharingIntent.putExtra(Intent.EXTRA_STREAM, imageUri);
            sharingIntent.addFlags(Intent.FLAG_GRANT_READ_URI_PERMISSION);
            startActivity(Intent.createChooser(sharingIntent, getString(R.string.string_cs_share)));
        }
    }
}
