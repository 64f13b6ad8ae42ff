/*
 * Holds the background removal screen's views: the cut-out result image, the next, back and done
 * controls, a native ad container and the TextView bitmapIsnull.
 */
package databinding;

import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;
import com.core.adslib.sdk.viewcustom.OneNativeContainer;
import com.google.android.material.button.MaterialButton;

/** The views of layout fragment_remove_background that its screen uses. */
public final class RemoveBackgroundBinding {
    public final RelativeLayout root;
    public final MaterialButton btnNext;
    public final ImageView btnBack;
    public final ImageView ivDone;
    public final ImageView ivResultCuttingView;
    public final TextView bitmapIsnull;
    public final OneNativeContainer viewAds;

    /**
     * Stores the views as given. btnBack, ivDone and ivResultCuttingView are consecutive ImageView
     * parameters, so their order must match the field order.
     */
    public RemoveBackgroundBinding(RelativeLayout root, MaterialButton btnNext, ImageView btnBack, ImageView ivDone, ImageView ivResultCuttingView, TextView bitmapIsnull, OneNativeContainer viewAds) {
        this.root = root;
        this.btnNext = btnNext;
        this.btnBack = btnBack;
        this.ivDone = ivDone;
        this.ivResultCuttingView = ivResultCuttingView;
        this.bitmapIsnull = bitmapIsnull;
        this.viewAds = viewAds;
    }
}
