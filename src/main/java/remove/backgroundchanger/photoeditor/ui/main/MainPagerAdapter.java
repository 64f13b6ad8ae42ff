/*
 * Supplies ViewPager2 with exactly two pages: position 0 creates HomeFragment and any other
 * position creates PhotoListFragment. Each call makes a fresh fragment, as FragmentStateAdapter
 * expects.
 */
package remove.backgroundchanger.photoeditor.ui.main;

import androidx.annotation.NonNull;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentActivity;
import androidx.viewpager2.adapter.FragmentStateAdapter;

import app.home.HomeFragment;
import app.home.PhotoListFragment;

/** The two tabs of the main screen: Home and My project. */
public final class MainPagerAdapter extends FragmentStateAdapter {
    public MainPagerAdapter(@NonNull FragmentActivity activity) {
        super(activity);
    }

    @NonNull
    @Override
    public Fragment createFragment(int position) {
        return position == 0 ? new HomeFragment() : new PhotoListFragment();
    }

    @Override
    public int getItemCount() {
        // Must agree with the two branches of createFragment.
        return 2;
    }
}
