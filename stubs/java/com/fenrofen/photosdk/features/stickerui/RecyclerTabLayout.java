// Stand-in for the tab-strip library that the photo SDK copied in under invented names; no
// registry serves it. b_2 is its adapter: b is the pager whose pages are the tabs, a the selected
// tab, which follows the pager.
package com.fenrofen.photosdk.features.stickerui;

import android.content.Context;

import androidx.recyclerview.widget.RecyclerView;
import androidx.viewpager.widget.ViewPager;

public class RecyclerTabLayout extends RecyclerView {
    public RecyclerTabLayout(Context context) {
        super(context);
    }

    public abstract static class b_2 extends RecyclerView.Adapter<RecyclerView.ViewHolder> {
        public int a;
        public final ViewPager b;

        public b_2(ViewPager pager) {
            b = pager;
            a = pager.getCurrentItem();
            pager.addOnPageChangeListener(new ViewPager.SimpleOnPageChangeListener() {
                @Override
                public void onPageSelected(int position) {
                    a = position;
                    notifyDataSetChanged();
                }
            });
        }
    }
}
