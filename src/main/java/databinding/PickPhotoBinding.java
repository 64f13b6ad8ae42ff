/*
 * Holds the pick-photo screen's root layout and its category RecyclerView, both fixed when the
 * object is built.
 */
package databinding;

import android.widget.LinearLayout;
import androidx.recyclerview.widget.RecyclerView;

/** The views of layout fragment_pick_photo that its screen uses. */
public final class PickPhotoBinding {
    public final LinearLayout root;
    public final RecyclerView rvCategory;

    public PickPhotoBinding(LinearLayout root, RecyclerView rvCategory) {
        this.root = root;
        this.rvCategory = rvCategory;
    }
}
