/*
 * Supplies ViewPager2 pages from app state: one page per category plus one extra. Each page is a
 * TabItemChangeBgFragment that gets its page position both in its constructor and as a POSITION
 * argument. Only the page after the selected category receives the selected item index; every
 * other page gets -1.
 */
package photo.background.ui;

import android.os.Bundle;

import androidx.fragment.app.Fragment;
import androidx.viewpager2.adapter.FragmentStateAdapter;

import app.categories.DataItem;

import app.changebackground.screen.TabItemChangeBgFragment;

import java.util.List;

import remove.backgroundchanger.photoeditor.ChangeBackgroundApp;

public final class PhotoPagerAdapter extends FragmentStateAdapter {
    @Override
    public final Fragment createFragment(int position) {
        TabItemChangeBgFragment fragment;

        Integer selectedCategory = ChangeBackgroundApp.Companion.getInstance().getAppState().selectedCategoryIndex;
        // The tab right after the selected category opens on the selected item.
        if (position == selectedCategory.intValue() + 1) {
            Integer selectedItem = ChangeBackgroundApp.Companion.getInstance().getAppState().selectedItemIndex;
            // Example: selectedCategoryIndex 2 makes page 3 open with selectedItemIndex, while
            // pages 0 to 2 and 4 onward get -1.
            fragment = new TabItemChangeBgFragment(position, selectedItem.intValue());
            Bundle bundle = new Bundle();
            bundle.putInt("POSITION", position);
            fragment.setArguments(bundle);
        } else {
            fragment = new TabItemChangeBgFragment(position, -1);
            Bundle bundle = new Bundle();
            bundle.putInt("POSITION", position);
            fragment.setArguments(bundle);
        }
        return fragment;
    }

    @Override
    public final int getItemCount() {
        List<DataItem> dataItems = ChangeBackgroundApp.Companion.getInstance().getAppState().categories;
        // Null categories gives no pages, and five categories give six, matching the +1 offset
        // that createFragment applies.
        return dataItems != null ? dataItems.size() + 1 : 0;
    }

    public PhotoPagerAdapter(Fragment fragment) {
        super(fragment);
    }
}
