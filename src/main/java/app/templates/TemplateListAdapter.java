/*
 * Shows one category's templates as Glide-loaded thumbnails. On a tap it writes the chosen
 * template into the shared app state, then tells onItemSelected which guide to show. The owner
 * sets items, the category fields and the flags; the flags are read only at tap time.
 */
package app.templates;

import android.graphics.drawable.BitmapDrawable;
import android.graphics.drawable.Drawable;
import android.view.LayoutInflater;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.bumptech.glide.Glide;

import java.util.ArrayList;
import java.util.List;

import app.categories.ContentItem;
import app.images.ImageViewHolder;
import kotlin.jvm.functions.Function1;
import remove.backgroundchanger.photoeditor.AppState;
import remove.backgroundchanger.photoeditor.ChangeBackgroundApp;
import remove.backgroundchanger.photoeditor.R;

/**
 * The templates of one category. A pick records the template in the app state and hands the
 * category's guide type (TYPE_DIALOG_HUMAN, _PET, _ITEM or TYPE_NO_DIALOG) to onItemSelected.
 */
public final class TemplateListAdapter extends RecyclerView.Adapter<ImageViewHolder> {
    public List<ContentItem> items = new ArrayList<>();
    /** The category's index in the app state's categories. */
    public int categoryIndex;
    public String categoryKey = "";
    /**
     * The flags are checked in the order human, pets, items; the first true one decides the guide
     * type, and if none is true the result is TYPE_NO_DIALOG.
     */
    public boolean isHuman;
    public boolean isItems;
    public boolean isPets;
    public Function1<String, ?> onItemSelected;
    /** The item layout: a grid cell, or a thumbnail of a Home row. */
    public int itemLayout = R.layout.item_template;

    @NonNull
    @Override
    public ImageViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        return new ImageViewHolder(LayoutInflater.from(parent.getContext()).inflate(itemLayout, parent, false));
    }

    @Override
    public void onBindViewHolder(@NonNull ImageViewHolder holder, int position) {
        ContentItem item = items.get(position);
        String root = ChangeBackgroundApp.Companion.getInstance().getAppState().imageBaseUrl;
        // A null base URL becomes "", so the request goes to the thumbnail path alone.
        Glide.with(holder.image).load((root == null ? "" : root) + item.getThumb500())
                .placeholder(R.drawable.ic_template_placeholder).into(holder.image);
        // The holder is captured instead of the bind position, so the tap uses the position the
        // holder has at tap time.
        holder.itemView.setOnClickListener(view -> select(holder));
    }

    private void select(ImageViewHolder holder) {
        int position = holder.getAdapterPosition();
        // NO_POSITION means the holder no longer matches an item, for example after a removal, so
        // the tap is ignored.
        if (position == RecyclerView.NO_POSITION) {
            return;
        }
        AppState state = ChangeBackgroundApp.Companion.getInstance().getAppState();
        state.createType = "CREATE_FROM_TEMPLATE";
        state.categoryIndex = categoryIndex;
        state.templateIndex = position;
        Drawable drawable = holder.image.getDrawable();
        // Stores the bitmap currently shown; any drawable that is not a BitmapDrawable stores
        // null.
        state.templateBitmap = drawable instanceof BitmapDrawable ? ((BitmapDrawable) drawable).getBitmap() : null;
        // The state is written first, so the callback already sees the new template.
        if (onItemSelected != null) {
            onItemSelected.invoke(guideType());
        }
    }

    private String guideType() {
        if (isHuman) {
            return "TYPE_DIALOG_HUMAN";
        }
        if (isPets) {
            return "TYPE_DIALOG_PET";
        }
        if (isItems) {
            return "TYPE_DIALOG_ITEM";
        }
        return "TYPE_NO_DIALOG";
    }

    @Override
    public int getItemCount() {
        return items.size();
    }
}
