/*
 * Holds the main screen's top coordinator layout, floating action button, bottom navigation and
 * ViewPager2 pager, each set once by the constructor and never reassigned.
 */
package databinding;

import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.viewpager2.widget.ViewPager2;

import com.google.android.material.bottomnavigation.BottomNavigationView;
import com.google.android.material.floatingactionbutton.FloatingActionButton;

/** The views of layout activity_main that MainActivity uses. */
public final class ActivityMainBinding {
    public final CoordinatorLayout root;
    public final FloatingActionButton fab;
    public final BottomNavigationView bottomNavigation;
    public final ViewPager2 viewPager;

    /**
     * Stores the four views as given; nothing here links the bottom navigation to the pager.
     */
    public ActivityMainBinding(CoordinatorLayout root, FloatingActionButton fab, BottomNavigationView bottomNavigation, ViewPager2 viewPager) {
        this.root = root;
        this.fab = fab;
        this.bottomNavigation = bottomNavigation;
        this.viewPager = viewPager;
    }
}
