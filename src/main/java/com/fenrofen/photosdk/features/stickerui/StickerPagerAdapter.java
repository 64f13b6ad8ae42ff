/*
 * Backs a ViewPager with one page per sticker group. Each page is a four-column RecyclerView grid
 * built on demand from that group's asset paths. A tap on a cell passes the cell's bitmap to
 * listener. Pages are added to the container in instantiateItem and removed in destroyItem, and
 * the grid view itself serves as the page's key object.
 */
package com.fenrofen.photosdk.features.stickerui;

import android.content.Context;
import android.graphics.Bitmap;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewpager.widget.PagerAdapter;

import java.util.List;

import app.util.AppUtils;
import model.StickerGroup;

/** The pages of the editor's sticker panel: a grid of each group's stickers; a tapped one goes to the listener. */
public final class StickerPagerAdapter extends PagerAdapter {
    public final Context context;
    public final List<StickerGroup> groups;
    public final StickerListener listener;

    public StickerPagerAdapter(Context context, List<StickerGroup> groups, StickerListener listener) {
        this.context = context;
        this.groups = groups;
        this.listener = listener;
    }

    public interface StickerListener {
        void onStickerPicked(Bitmap sticker);
    }

    @Override
    public int getCount() {
        return groups.size();
    }

    @Override
    public boolean isViewFromObject(@NonNull View view, @NonNull Object object) {
        // instantiateItem returns the grid view as the key, so a page matches only its own view.
        return view == object;
    }

    @NonNull
    @Override
    public Object instantiateItem(@NonNull ViewGroup container, int position) {
        RecyclerView grid = new RecyclerView(context);
        grid.setLayoutManager(new GridLayoutManager(context, 4));
        List<String> paths = groups.get(position).stickerPaths;
        grid.setAdapter(new RecyclerView.Adapter<RecyclerView.ViewHolder>() {
            @NonNull
            @Override
            public RecyclerView.ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
                ImageView image = new ImageView(context);
                // 64 dp converted to pixels: at density 2.0 each cell is 128 by 128, and the cast
                // drops any fraction.
                int size = (int) (64 * context.getResources().getDisplayMetrics().density);
                image.setLayoutParams(new RecyclerView.LayoutParams(size, size));
                return new RecyclerView.ViewHolder(image) {
                };
            }

            @Override
            public void onBindViewHolder(@NonNull RecyclerView.ViewHolder holder, int index) {
                // The bitmap is loaded from assets on every bind, so a cell scrolled back into
                // view loads it again; the click hands over that same instance.
                Bitmap sticker = AppUtils.loadBitmapFromAssets(context, paths.get(index));
                ((ImageView) holder.itemView).setImageBitmap(sticker);
                holder.itemView.setOnClickListener(v -> listener.onStickerPicked(sticker));
            }

            @Override
            public int getItemCount() {
                return paths.size();
            }
        });
        container.addView(grid);
        return grid;
    }

    @Override
    public void destroyItem(@NonNull ViewGroup container, int position, @NonNull Object object) {
        container.removeView((View) object);
    }
}
