/*
 * Holds the ivTemplate image of an inflated template cell, together with the view's context, so
 * adapters can bind a thumbnail without looking the view up again.
 */
package app.images;

import android.content.Context;
import android.view.View;
import android.widget.ImageView;

import androidx.recyclerview.widget.RecyclerView;

import remove.backgroundchanger.photoeditor.R;

/** One template thumbnail. */
public final class ImageViewHolder extends RecyclerView.ViewHolder {
    public final ImageView image;
    public Context context;

    public ImageViewHolder(View view) {
        super(view);
        context = view.getContext();
        image = view.findViewById(R.id.ivTemplate);
    }
}
