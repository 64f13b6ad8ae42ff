/*
 * Shows album files as images and keeps a selection keyed by adapter position. Outside group mode,
 * a tap opens a popup menu and hands the chosen entry to a PhotoMenuClickListener for that file.
 * The first long press turns groupMode on, starts the activity's action mode and selects the
 * pressed picture. After that, taps toggle the selection. Every toggle redraws all rows and calls
 * refreshListener, so the owner can react to the new selection.
 */
package adapter;

import android.util.SparseArray;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.PopupMenu;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.bumptech.glide.Glide;
import com.fenrofen.photosdk.activity.MyPhotoAlbumActivity;

import java.io.File;
import java.util.ArrayList;
import java.util.List;

import album.AlbumActionCallback;
import app.callbacks.PhotoMenuClickListener;
import remove.backgroundchanger.photoeditor.R;

/**
 * The pictures of "my album". A tap opens the picture's menu (share, delete, wallpaper); a long
 * press starts the multi-select mode, in which taps select.
 */
public final class PhotoAlbumAdapter extends RecyclerView.Adapter<PhotoAlbumAdapter.Holder> {
    public final List<File> files;
    public final MyPhotoAlbumActivity activity;
    /**
     * The key is the adapter position at the time of selection, and the value is the file at that
     * position.
     */
    public final SparseArray<File> selectedFiles = new SparseArray<>();
    public boolean groupMode;
    public OnRefreshListener refreshListener;

    public interface OnRefreshListener {
        void onRefresh();
    }

    public PhotoAlbumAdapter(List<File> files, MyPhotoAlbumActivity activity) {
        this.files = files;
        this.activity = activity;
    }

    /**
     * Returns a new list in ascending position order, because SparseArray keeps its keys sorted.
     * Changing the returned list does not change the selection.
     */
    public List<File> getSelectedFiles() {
        List<File> selected = new ArrayList<>();
        for (int i = 0; i < selectedFiles.size(); i++) {
            selected.add(selectedFiles.valueAt(i));
        }
        return selected;
    }

    @NonNull
    @Override
    public Holder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        return new Holder(LayoutInflater.from(parent.getContext()).inflate(R.layout.item_album_photo, parent, false));
    }

    @Override
    public void onBindViewHolder(@NonNull Holder holder, int position) {
        File file = files.get(position);
        Glide.with(holder.image).load(file).into(holder.image);
        // The check mark shows only in group mode, and only for selected positions.
        holder.check.setVisibility(groupMode && selectedFiles.get(position) != null ? View.VISIBLE : View.GONE);
        holder.itemView.setOnClickListener(view -> {
            // Read when the click happens, so the current position is used rather than the one
            // from the earlier bind.
            int at = holder.getAdapterPosition();
            if (groupMode) {
                toggle(at);
            } else {
                PopupMenu menu = new PopupMenu(view.getContext(), view);
                menu.inflate(R.menu.menu_album_photo);
                PhotoMenuClickListener listener = new PhotoMenuClickListener(activity, files.get(at));
                menu.setOnMenuItemClickListener(item -> {
                    // PhotoMenuClickListener reacts to views, so a new View given the menu item's
                    // id carries the chosen entry to it.
                    View target = new View(view.getContext());
                    target.setId(item.getItemId());
                    listener.onClick(target);
                    return true;
                });
                menu.show();
            }
        });
        holder.itemView.setOnLongClickListener(view -> {
            if (!groupMode) {
                groupMode = true;
                // Only the first long press starts the action mode. Later long presses only
                // toggle.
                activity.actionMode = activity.startSupportActionMode(new AlbumActionCallback(activity));
            }
            toggle(holder.getAdapterPosition());
            // Returning true consumes the long press, so the plain click does not also run.
            return true;
        });
    }

    private void toggle(int position) {
        if (selectedFiles.get(position) != null) {
            selectedFiles.remove(position);
        } else {
            selectedFiles.put(position, files.get(position));
        }
        // Redraws every row so that each check mark matches selectedFiles.
        notifyDataSetChanged();
        if (refreshListener != null) {
            refreshListener.onRefresh();
        }
    }

    @Override
    public int getItemCount() {
        return files.size();
    }

    static final class Holder extends RecyclerView.ViewHolder {
        final ImageView image;
        final ImageView check;

        Holder(View view) {
            super(view);
            image = view.findViewById(R.id.ivAlbumPhoto);
            check = view.findViewById(R.id.ivAlbumCheck);
        }
    }
}
