// Stand-in for the tab-strip library that the photo SDK copied in under invented names; no
// registry serves it. Adapter is its adapter: pager is the pager whose pages are the tabs,
// selectedTab the selected tab, which follows the pager.
package com.fenrofen.photosdk.features.stickerui;

import android.content.Context;

import androidx.recyclerview.widget.RecyclerView;
import androidx.viewpager.widget.ViewPager;

public class RecyclerTabLayout extends RecyclerView {
    public RecyclerTabLayout(Context context) {
        super(context);
    }

    public abstract static class Adapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {
        public int selectedTab;
        public final ViewPager pager;

        public Adapter(ViewPager pager) {
            this.pager = pager;
            selectedTab = pager.getCurrentItem();
            pager.addOnPageChangeListener(new ViewPager.SimpleOnPageChangeListener() {
                @Override
                public void onPageSelected(int position) {
                    selectedTab = position;
                    notifyDataSetChanged();
                }
            });
        }
    }
}
