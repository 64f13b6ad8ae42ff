/*
 * Backs a RecyclerView with the public items list. Each cell is a plain ImageView showing its URI,
 * with a click listener built for the bound position. Changes to items show only after the adapter
 * is notified.
 */
package chooser;

import android.net.Uri;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import java.util.ArrayList;
import java.util.List;

import app.gallery.adapter.PickerClickListener;
import kotlin.Unit;
import kotlin.jvm.functions.Function1;

/** A list of images to choose from; a tap hands the image to onItemClick. */
public final class ImageChooserAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {
    public final List<Uri> items = new ArrayList<>();
    public Function1<Uri, Unit> onItemClick;

    @NonNull
    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        ImageView image = new ImageView(parent.getContext());
        // Cells are a fixed 200 by 200 pixels, not scaled by density, and the image is
        // centre-cropped to fill them.
        image.setLayoutParams(new RecyclerView.LayoutParams(200, 200));
        image.setScaleType(ImageView.ScaleType.CENTER_CROP);
        // ViewHolder is abstract, so an empty anonymous subclass wraps the view.
        return new RecyclerView.ViewHolder(image) { };
    }

    @Override
    public void onBindViewHolder(@NonNull RecyclerView.ViewHolder holder, int position) {
        ((ImageView) holder.itemView).setImageURI(items.get(position));
        // The listener keeps the position as bound; a later bind replaces it.
        holder.itemView.setOnClickListener(new PickerClickListener(this, position));
    }

    @Override
    public int getItemCount() {
        return items.size();
    }
}
