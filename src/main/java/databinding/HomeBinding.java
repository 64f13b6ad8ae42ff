/*
 * Holds the home screen's category list, interactive dialog image and native ad container under a
 * coordinator root, each set once in the constructor and final afterwards.
 */
package databinding;

import android.widget.ImageView;
import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.recyclerview.widget.RecyclerView;
import com.core.adslib.sdk.viewcustom.OneNativeContainer;

/** The views of layout home that its screen uses. */
public final class HomeBinding {
    public final CoordinatorLayout root;
    public final ImageView interactiveDialog;
    public final RecyclerView listCategory;
    public final OneNativeContainer viewAds;

    public HomeBinding(CoordinatorLayout root, ImageView interactiveDialog, RecyclerView listCategory, OneNativeContainer viewAds) {
        this.root = root;
        this.interactiveDialog = interactiveDialog;
        this.listCategory = listCategory;
        this.viewAds = viewAds;
    }
}
