/*
 * Gives ViewPager2 one PickPhotoFragment per category, with the page index passed as the category
 * index. The pager's size comes from the app state's category list.
 */
package app.templates;

import androidx.annotation.NonNull;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentActivity;
import androidx.viewpager2.adapter.FragmentStateAdapter;

import java.util.List;

import app.categories.DataItem;
import app.pickphoto.PickPhotoFragment;
import remove.backgroundchanger.photoeditor.ChangeBackgroundApp;

/** One page of templates per category of the app state. */
public final class TemplatePagerAdapter extends FragmentStateAdapter {
    public TemplatePagerAdapter(@NonNull FragmentActivity activity) {
        super(activity);
    }

    @NonNull
    @Override
    public Fragment createFragment(int position) {
        // A fresh fragment is created each time ViewPager2 needs the page, and the position is all
        // it is given.
        return new PickPhotoFragment(position);
    }

    @Override
    public int getItemCount() {
        List<DataItem> categories = ChangeBackgroundApp.Companion.getInstance().getAppState().categories;
        // Counted anew on each call; a null list means no pages.
        return categories == null ? 0 : categories.size();
    }
}
