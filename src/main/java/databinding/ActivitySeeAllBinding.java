/*
 * Holds the see-all screen's back button, tab layout, ViewPager2 pager and small native ad
 * container alongside the root layout, all fixed at construction.
 */
package databinding;

import android.widget.ImageView;
import android.widget.LinearLayout;
import androidx.viewpager2.widget.ViewPager2;
import com.core.adslib.sdk.viewcustom.OneNativeSmallContainer;
import com.google.android.material.tabs.TabLayout;

/** The views of layout activity_see_all that its screen uses. */
public final class ActivitySeeAllBinding {
    public final LinearLayout root;
    public final ImageView ivBack;
    public final TabLayout tabLayout;
    public final OneNativeSmallContainer viewAds;
    public final ViewPager2 viewPager;

    /**
     * Stores the views as given; the tabs and the pager are not connected to each other here.
     */
    public ActivitySeeAllBinding(LinearLayout root, ImageView ivBack, TabLayout tabLayout, OneNativeSmallContainer viewAds, ViewPager2 viewPager) {
        this.root = root;
        this.ivBack = ivBack;
        this.tabLayout = tabLayout;
        this.viewAds = viewAds;
        this.viewPager = viewPager;
    }
}
