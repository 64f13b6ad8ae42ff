/*
 * Feeds a tab strip that mirrors a ViewPager. The tab count comes from the pager's adapter, and
 * each tab's icon comes from the sticker group at the same index. Tapping a tab moves the pager to
 * that index, and the inherited selectedTab marks the highlighted tab when a tab is bound.
 */
package com.fenrofen.photosdk.features.stickerui;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewpager.widget.PagerAdapter;
import androidx.viewpager.widget.ViewPager;

import remove.backgroundchanger.photoeditor.R;

import model.StickerGroup;
import app.util.AppUtils;

public final class StickerTabAdapter extends RecyclerTabLayout.Adapter {

    /**
     * Initializers run after the superclass constructor, so pager is read only after super(pager)
     * returns.
     */
    public PagerAdapter adapter = pager.getAdapter();
    /**
     * Stored from the constructor but not read in this class.
     */
    public Context context;

    public final class TabViewHolder extends RecyclerView.ViewHolder {
        public ImageView icon;

        final StickerTabAdapter getOuter() {
            return StickerTabAdapter.this;
        }

        public TabViewHolder(View itemView) {
            super(itemView);
            this.icon = (ImageView) itemView.findViewById(R.id.image);
            itemView.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // getAdapterPosition is read at tap time, so a reused holder moves the pager
                    // to the tab it shows now, not the one it was created for.
                    TabViewHolder.this.getOuter().pager.setCurrentItem(getAdapterPosition());
                }
            });
        }
    }

    public StickerTabAdapter(ViewPager pager, Context context) {
        super(pager);
        this.context = context;
    }

    @Override
    public final void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        TabViewHolder h = (TabViewHolder) holder;
        // The tab count comes from the pager rather than the group list, so the two can differ.
        // With 3 groups, position 4 skips this step and its image view keeps whatever it already
        // held.
        if (AppUtils.getStickerGroups().size() > 0 && AppUtils.getStickerGroups().size() > position) {
            h.icon.setImageResource(((StickerGroup) AppUtils.getStickerGroups().get(position)).iconRes);
        }
        // Set on every bind because holders are reused; without it, a recycled view would keep the
        // selected look from its earlier position.
        h.icon.setSelected(position == this.selectedTab);
    }

    @Override
    @NonNull
    public final RecyclerView.ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        return new TabViewHolder(LayoutInflater.from(parent.getContext()).inflate(R.layout.sticker_tab_item, parent, false));
    }

    @Override
    public final int getItemCount() {
        // Matches the pager's page count, so there is one tab per page.
        return this.adapter.getCount();
    }
}
