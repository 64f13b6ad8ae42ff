/*
 * Feeds the photo picker grid with the images of the album chosen by pageIndex. When showCamera is
 * set, the first album gets an extra camera cell in front. View type 100 marks the camera cell and
 * 101 a photo, and photo positions shift by one while the camera cell is shown. Binding a photo
 * loads it through Glide at the column width, marks it if its path is in selectedPaths, and
 * attaches an ItemClickListener. Clicks on the camera cell go through PickerClickForwarder to
 * headerClickListener.
 */
package picker;

import android.content.Context;
import android.util.DisplayMetrics;
import android.view.View;
import android.view.ViewGroup;
import android.view.WindowManager;
import android.widget.ImageView;

import androidx.recyclerview.widget.RecyclerView;

import remove.backgroundchanger.photoeditor.R;
import com.bumptech.glide.RequestManager;

import java.io.File;
import java.util.ArrayList;
import java.util.List;

import model.Album;
import model.GalleryImage;

import listener.PickerCallback;

import app.util.PermissionsKt;

import com.bumptech.glide.request.RequestOptions;

public final class PhotoGridAdapter extends PhotoAdapterBase {
    /**
     * ItemClickListener casts this to PhotoPickerActivity.PhotoPickerCallback, so it must be set
     * to that type before a photo is tapped.
     */
    public PickerCallback pickerContext = null;
    public View.OnClickListener headerClickListener = null;
    public int columnWidth;
    public RequestManager requestManager;
    public boolean showCamera = true;

    public PhotoGridAdapter(Context context, RequestManager requestManager, List<Album> folders, ArrayList<String> selectedPhotos, int columnNum) {
        this.albums = folders;
        this.requestManager = requestManager;
        this.computeColumnWidth(context, 3);
        // Each call overwrites columnWidth, so the value for columnNum is the one that remains.
        this.computeColumnWidth(context, columnNum);
        this.selectedPaths = new ArrayList();
        if(selectedPhotos != null) {
            this.selectedPaths.addAll(selectedPhotos);
        }

    }

    public final void computeColumnWidth(Context context, int columnNum) {
        DisplayMetrics metrics = new DisplayMetrics();
        WindowManager wm = (WindowManager)context.getSystemService(Context.WINDOW_SERVICE);
        wm.getDefaultDisplay().getMetrics(metrics);
        // Integer division of the screen width in pixels: 1080 over 3 columns gives 360, and a
        // columnNum of 0 throws ArithmeticException.
        this.columnWidth = metrics.widthPixels / columnNum;
    }

    public int getItemCount() {
        int count;
        // Checked before currentPhotos, which would use index -1 on an empty album list.
        if(this.albums.size() != 0) {
            count = this.currentPhotos().size();
        } else {
            count = 0;
        }
        int total;
        // The camera cell adds one: 20 photos give 21 items on the first album and 20 on any
        // other.
        if(this.isCameraVisible()) {
            total = count + 1;
        } else {
            total = count;
        }
        return total;
    }

    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        PhotoViewHolder vHolder = (PhotoViewHolder)holder;
        if(this.getItemViewType(position) == 101) {
            List<GalleryImage> itemPhotos = this.currentPhotos();
            GalleryImage itemPhoto;
            if(isCameraVisible()) {
                // Skips past the camera cell, so position 3 shows the photo at index 2.
                itemPhoto = itemPhotos.get(position - 1);
            } else {
                itemPhoto = itemPhotos.get(position);
            }

            // Images load only when PermissionsKt.hasPermission reports access; the selection
            // state and click listener are set either way.
            if(PermissionsKt.hasPermission(vHolder.photo.getContext())) {
                RequestOptions opts = new RequestOptions();
                RequestOptions builder = opts.centerCrop().dontAnimate();
                // Decoded to a square of the column width, with a placeholder shown until the
                // image arrives.
                builder.override(this.columnWidth, this.columnWidth).placeholder(R.drawable.picker_photo_placeholder);
                requestManager.setDefaultRequestOptions(opts);
                requestManager.load(new File(itemPhoto.path)).thumbnail(0.5F).into(vHolder.photo);
            }

            // Selection is matched by path string, and the same flag drives the checkmark and the
            // photo's selected state.
            boolean selected = this.selectedPaths.contains(itemPhoto.path);
            vHolder.checkMark.setSelected(selected);
            vHolder.photo.setSelected(selected);
            // A new listener on each bind ties the click to the photo now in this cell, not to one
            // bound before the view was recycled.
            View.OnClickListener photoListener = new ItemClickListener(this, vHolder, itemPhoto);
            vHolder.photo.setOnClickListener(photoListener);
        } else {
            vHolder.photo.setImageResource(R.drawable.picker_camera);
        }

    }

    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        PhotoViewHolder holder = new PhotoViewHolder(android.view.LayoutInflater.from(parent.getContext()).inflate(R.layout.picker_item_photo, parent, false));
        if(viewType == 100) {
            // The camera cell shows no checkmark and forwards clicks to headerClickListener. Photo
            // cells get their listener when bound.
            holder.checkMark.setVisibility(View.GONE);
            // Center scaling keeps the camera icon at its own size instead of stretching it.
            holder.photo.setScaleType(ImageView.ScaleType.CENTER);
            holder.photo.setOnClickListener(new PickerClickForwarder(this));
        }

        return holder;
    }

    public void onViewRecycled(RecyclerView.ViewHolder holder) {
        PhotoViewHolder vHolder = (PhotoViewHolder)holder;
        // Cancels any pending Glide load into the view so a late result cannot land in a reused
        // cell.
        this.requestManager.clear(vHolder.photo);
        super.onViewRecycled(holder);
    }

    public final boolean isCameraVisible() {
        return this.showCamera && this.pageIndex == 0;
    }

    public int getItemViewType(int position) {
        return this.isCameraVisible() && position == 0?100:101;
    }

    public static final class PhotoViewHolder extends RecyclerView.ViewHolder {
        public ImageView photo;
        public View checkMark;

        public PhotoViewHolder(View itemView) {
            super(itemView);
            this.photo = (ImageView)itemView.findViewById(R.id.iv_photo);
            this.checkMark = itemView.findViewById(R.id.mark);
            // Starts hidden in every holder, and binding only changes its selected state.
            this.checkMark.setVisibility(View.GONE);
        }
    }
}
