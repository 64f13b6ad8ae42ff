/*
 * Binds a replaceable list of PhotoItem objects to image rows, which Glide loads from each item's
 * uri. A tap hands the bound item to onPhotoClick when that callback is set. The caller must
 * notify the adapter after replacing photos.
 */
package adapters;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.bumptech.glide.Glide;

import java.util.ArrayList;
import java.util.List;

import kotlin.jvm.functions.Function1;
import model.PhotoItem;
import remove.backgroundchanger.photoeditor.R;

/** The photos of My project; a tap hands the photo to onPhotoClick. */
public final class PhotoListAdapter extends RecyclerView.Adapter<PhotoListAdapter.PhotoHolder> {
    public List<PhotoItem> photos = new ArrayList<>();
    public Function1<PhotoItem, ?> onPhotoClick;

    @NonNull
    @Override
    public PhotoHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        return new PhotoHolder(LayoutInflater.from(parent.getContext()).inflate(R.layout.item_photo, parent, false));
    }

    @Override
    public void onBindViewHolder(@NonNull PhotoHolder holder, int position) {
        PhotoItem photo = photos.get(position);
        Glide.with(holder.image).load(photo.uri).into(holder.image);
        // The listener captures the PhotoItem bound here, not its position. The callback therefore
        // gets the item this row showed at bind time.
        holder.itemView.setOnClickListener(view -> {
            if (onPhotoClick != null) {
                onPhotoClick.invoke(photo);
            }
        });
    }

    @Override
    public int getItemCount() {
        return photos.size();
    }

    /**
     * The image view is looked up once per holder, so a bind only loads a new picture.
     */
    public static final class PhotoHolder extends RecyclerView.ViewHolder {
        final ImageView image;

        PhotoHolder(View view) {
            super(view);
            image = view.findViewById(R.id.ivPhoto);
        }
    }
}
