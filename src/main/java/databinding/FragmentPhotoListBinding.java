/*
 * Holds the photo list screen's views: the photo grid, the no-data layout, the button that leads
 * to picking an image and a small native ad container.
 */
package databinding;

import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import androidx.recyclerview.widget.RecyclerView;
import com.core.adslib.sdk.viewcustom.OneNativeSmallContainer;
import com.google.android.material.button.MaterialButton;

/** The views of layout fragment_photo_list that its screen uses. */
public final class FragmentPhotoListBinding {
    public final RelativeLayout root;
    public final MaterialButton goPickImage;
    public final RecyclerView listPhotos;
    public final OneNativeSmallContainer viewAds;
    public final LinearLayout viewNoData;

    /**
     * Stores the views unchecked; choosing between the list and the no-data layout is left to the
     * screen that uses them.
     */
    public FragmentPhotoListBinding(RelativeLayout root, MaterialButton goPickImage, RecyclerView listPhotos, OneNativeSmallContainer viewAds, LinearLayout viewNoData) {
        this.root = root;
        this.goPickImage = goPickImage;
        this.listPhotos = listPhotos;
        this.viewAds = viewAds;
        this.viewNoData = viewNoData;
    }
}
