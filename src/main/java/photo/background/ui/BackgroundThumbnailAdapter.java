/*
 * Backs a RecyclerView of background thumbnails drawn from one of two lists. The first holds
 * remote content items, whose image URL is the app-state base URL plus the item's thumb500 path.
 * The second, customIds, holds integer IDs that Glide loads directly. showCustom picks which list
 * drives both the item count and binding. Every image shares one placeholder, and the row at
 * selectedIndex gets a colored stroke and a visible tick. Clicks go to ItemClickListener or
 * PickerClickListener, built with the bound position and this adapter.
 */
package photo.background.ui;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.core.content.ContextCompat;
import androidx.recyclerview.widget.RecyclerView;

import app.categories.ContentItem;

import app.gallery.adapter.ItemClickListener;
import app.gallery.adapter.PickerClickListener;

import com.bumptech.glide.Glide;
import com.google.android.material.card.MaterialCardView;
import com.google.firebase.analytics.FirebaseAnalytics;

import com.bumptech.glide.load.engine.DiskCacheStrategy;

import kotlin.jvm.functions.Function1;

import java.util.ArrayList;
import java.util.List;

import remove.backgroundchanger.photoeditor.ChangeBackgroundApp;
import remove.backgroundchanger.photoeditor.R;

public final class BackgroundThumbnailAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {
    public Context context;
    public List<ContentItem> categories = new ArrayList();
    public String currentCategory = "";
    public List<Integer> customIds = new ArrayList();
    public FirebaseAnalytics analytics = FirebaseAnalytics.getInstance(ChangeBackgroundApp.Companion.getInstance());
    public Function1<? super String, kotlin.Unit> itemClickListener;
    /**
     * Position drawn as selected; -1 matches no row because positions start at 0.
     */
    public int selectedIndex = -1;
    public boolean showCustom = false;

    public BackgroundThumbnailAdapter() {
    }

    public static final class ThumbnailViewHolder extends RecyclerView.ViewHolder {
        public final MaterialCardView card;
        public final ImageView image;
        public final ImageView tick;

        public ThumbnailViewHolder(View view) {
            super(view);
            // Views are looked up once when the holder is created and reused on every later bind.
            this.image = (ImageView) this.itemView.findViewById(R.id.ivThumbnail);
            this.card = (MaterialCardView) this.itemView.findViewById(R.id.cardThumbnail);
            this.tick = (ImageView) this.itemView.findViewById(R.id.ivTick);
        }
    }

    @Override
    public final int getItemCount() {
        // Only the list that showCustom selects counts; the other list is ignored until the flag
        // flips.
        return !this.showCustom ? this.categories.size() : this.customIds.size();
    }

    @Override
    public final void onBindViewHolder(RecyclerView.ViewHolder viewHolder, int position) {
        // The cast holds because onCreateViewHolder only ever creates ThumbnailViewHolder,
        // whatever the view type.
        ThumbnailViewHolder thumbnailViewHolder = (ThumbnailViewHolder) viewHolder;
        if (!this.showCustom) {
            // The base URL is read on every bind, so a change in app state affects rows bound
            // afterwards.
            String imageBaseUrl = ChangeBackgroundApp.Companion.getInstance().getAppState().imageBaseUrl;
            ContentItem contentItem = this.categories.get(position);
            String thumb500 = contentItem != null ? contentItem.getThumb500() : null;
            Glide.with(this.context).load(imageBaseUrl + thumb500).diskCacheStrategy(DiskCacheStrategy.DATA).fitCenter()
                    .placeholder(R.drawable.ic_background_placeholder).into(thumbnailViewHolder.image);
            thumbnailViewHolder.itemView.setOnClickListener(new ItemClickListener(position, this));
        } else {
            // Glide treats an Integer model as an Android resource ID.
            Glide.with(this.context).load(this.customIds.get(position)).fitCenter().diskCacheStrategy(DiskCacheStrategy.DATA)
                    .placeholder(R.drawable.ic_background_placeholder).into(thumbnailViewHolder.image);
            thumbnailViewHolder.itemView.setOnClickListener(new PickerClickListener(position, this, 1));
        }
        // Both branches set the stroke and the tick because holders are recycled, and a view that
        // once showed the selection would otherwise keep it. Example: selectedIndex 2 highlights
        // position 2 only, in either mode.
        if (position == this.selectedIndex) {
            thumbnailViewHolder.card.setStrokeColor(ContextCompat.getColor(this.context, R.color.colorSelectedStroke));
            thumbnailViewHolder.tick.setVisibility(View.VISIBLE);
            return;
        }
        thumbnailViewHolder.card.setStrokeColor(ContextCompat.getColor(this.context, R.color.white));
        thumbnailViewHolder.tick.setVisibility(View.GONE);
    }

    @Override
    public final RecyclerView.ViewHolder onCreateViewHolder(ViewGroup viewGroup, int viewType) {
        // Kept for onBindViewHolder, which needs it for Glide and for colors, so binding relies on
        // a holder having been created here first.
        this.context = viewGroup.getContext();
        // attachToRoot is false because RecyclerView attaches item views itself.
        View view = android.view.LayoutInflater.from(viewGroup.getContext()).inflate(R.layout.item_background_thumbnail, viewGroup, false);
        return new ThumbnailViewHolder(view);
    }
}
