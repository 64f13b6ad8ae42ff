/*
 * Lists photo albums for a folder chooser, with each row showing the album's cover, name and photo
 * count. Rows are recycled through the view tag, which stores a FolderViewHolder, so view lookups
 * by id happen only when a row is first inflated. Covers load through the Glide RequestManager
 * passed in, and its default options are set again on every bind.
 */
package picker;

import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.TextView;

import remove.backgroundchanger.photoeditor.R;
import com.bumptech.glide.RequestManager;

import java.util.List;

import model.Album;

import com.bumptech.glide.request.RequestOptions;

public final class PhotoFolderAdapter extends BaseAdapter {
    public List<Album> folders;
    public RequestManager requestManager;

    public PhotoFolderAdapter(RequestManager requestManager, List<Album> folders) {
        super();
        this.folders = folders;
        this.requestManager = requestManager;
    }

    public long getItemId(int position) {
        // Ids come from the album's hashCode, so albums with equal hash codes share an id.
        return this.folders.get(position).hashCode();
    }

    @Override
    public Object getItem(int position) {
        return this.folders.get(position);
    }

    public int getCount() {
        return this.folders.size();
    }

    @Override
    public View getView(int position, View convertView,ViewGroup parent) {
        FolderViewHolder holder;
        if(convertView == null) {
            // attachToRoot is false because the parent list adds the row itself.
            convertView = android.view.LayoutInflater.from(parent.getContext()).inflate(R.layout.picker_item_directory, parent, false);
            holder = new FolderViewHolder(convertView);
            convertView.setTag(holder);
        } else {
            holder = (FolderViewHolder)convertView.getTag();
        }

        Album folder = this.folders.get(position);

        RequestOptions opts = new RequestOptions();
        // No crossfade, center crop, decoded at 800 by 800 pixels. setDefaultRequestOptions
        // changes the manager's defaults, so later loads through the same manager also get these
        // options.
        opts.dontAnimate().centerCrop().override(800, 800);
        requestManager.setDefaultRequestOptions(opts);
        // A thumbnail at a tenth of the target size shows first while the full cover loads.
        requestManager.load(folder.coverPath).thumbnail(0.1F).into(holder.cover);
        holder.titleView.setText(folder.name);
        StringBuilder builder = new StringBuilder();
        // The count is the album's image total, so 12 images give the text "12".
        builder.append(folder.images.size());
        holder.countView.setText(builder.toString());

        return convertView;
    }

    public final class FolderViewHolder {
        public ImageView cover;
        public TextView titleView;
        public TextView countView;

        public FolderViewHolder(View rootView) {
            this.cover = (ImageView)rootView.findViewById(R.id.cover);
            this.titleView = (TextView)rootView.findViewById(R.id.folderTitle);
            this.countView = (TextView)rootView.findViewById(R.id.photoNum);
        }
    }
}
