/*
 * Works like the other sticker tab adapter, with a tab count taken from the pager's adapter and
 * icons taken from sticker groups by index. Tab taps are handled by ActionClickListener2 instead
 * of an inline listener. The pager is also kept in viewPager, so code holding only a holder can
 * reach it through owner.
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

import app.callbacks.ActionClickListener2;
import model.StickerGroup;
import app.util.AppUtils;

public final class StickerTabListAdapter extends RecyclerTabLayout.Adapter {

    /**
     * Field initializers run after super(pager) returns, so pager is already set when it is read
     * here.
     */
    public PagerAdapter adapter = pager.getAdapter();
    public Context context;
    public final ViewPager viewPager = pager;

    public final class TabListViewHolder extends RecyclerView.ViewHolder {
        public ImageView icon;
        /**
         * Gives code that holds only the holder a reference to the adapter and its pager.
         */
        public final StickerTabListAdapter owner = StickerTabListAdapter.this;

        public TabListViewHolder(View itemView) {
            super(itemView);
            this.icon = (ImageView) itemView.findViewById(R.id.image);
            // The holder and the value 2 are passed in, and the listener decides what a tap does.
            itemView.setOnClickListener(new ActionClickListener2(this, 2));
        }
    }

    public StickerTabListAdapter(ViewPager pager, Context context) {
        super(pager);
        this.context = context;
    }

    @Override
    public final void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        TabListViewHolder h = (TabListViewHolder) holder;
        // Positions past the end of the group list leave the icon as it was.
        if (AppUtils.getStickerGroups().size() > 0 && AppUtils.getStickerGroups().size() > position) {
            h.icon.setImageResource(((StickerGroup) AppUtils.getStickerGroups().get(position)).iconRes);
        }
        // Must be reset on every bind because recycled holders keep their earlier selected state.
        h.icon.setSelected(position == this.selectedTab);
    }

    @Override
    @NonNull
    public final RecyclerView.ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        return new TabListViewHolder(LayoutInflater.from(parent.getContext()).inflate(R.layout.sticker_tab_item, parent, false));
    }

    @Override
    public final int getItemCount() {
        return this.adapter.getCount();
    }
}
