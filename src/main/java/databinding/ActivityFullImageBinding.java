/*
 * Holds the views of the full-image screen: the image, the back and save buttons, share buttons
 * for several services and a bottom banner ad container. Each field is set once by the
 * constructor.
 */
package databinding;

import android.widget.ImageView;
import android.widget.LinearLayout;
import com.core.adslib.sdk.viewcustom.OneBannerContainer;

/** The views of layout activity_full_image that its screen uses. */
public final class ActivityFullImageBinding {
    public final LinearLayout root;
    public final OneBannerContainer bannerBottom;
    public final ImageView imageFullSize;
    public final ImageView btBack;
    public final ImageView btSave;
    public final ImageView btFb;
    public final ImageView btInstagram;
    public final ImageView btMore;
    public final ImageView btShare;
    public final ImageView btTiktok;
    public final ImageView btTwitter;

    /**
     * Takes the views in field order and stores them unchecked; all nine parameters after the
     * banner are ImageView, so argument order alone decides which button is which.
     */
    public ActivityFullImageBinding(LinearLayout root, OneBannerContainer bannerBottom, ImageView imageFullSize, ImageView btBack, ImageView btSave, ImageView btFb, ImageView btInstagram, ImageView btMore, ImageView btShare, ImageView btTiktok, ImageView btTwitter) {
        this.root = root;
        this.bannerBottom = bannerBottom;
        this.imageFullSize = imageFullSize;
        this.btBack = btBack;
        this.btSave = btSave;
        this.btFb = btFb;
        this.btInstagram = btInstagram;
        this.btMore = btMore;
        this.btShare = btShare;
        this.btTiktok = btTiktok;
        this.btTwitter = btTwitter;
    }
}
