/*
 * Glide request listener for one image grid cell: a failed load marks the cell's image as
 * unusable, and a successful load changes nothing. Both callbacks return false, so Glide goes on
 * with its own handling of the target.
 */
package app.gallery.adapter;

import android.graphics.drawable.Drawable;
import android.view.View;

import com.bumptech.glide.load.DataSource;
import com.bumptech.glide.load.engine.GlideException;
import com.bumptech.glide.request.RequestListener;
import com.bumptech.glide.request.target.Target;

public final class ImageLoadCallback implements RequestListener<Drawable> {
    public final ImageGridAdapter.ImageHolder holder;

    public ImageLoadCallback(ImageGridAdapter.ImageHolder imageHolder) {
        this.holder = imageHolder;
    }

    /**
     * Dims and disables the image and hides the checkbox, keeping its space. a() does nothing.
     */
    @Override
    public final boolean onLoadFailed(GlideException e, Object model, Target<Drawable> target, boolean isFirstResource) {
        this.holder.image.setAlpha(0.3f);
        this.holder.image.setEnabled(false);
        this.holder.checkbox.setVisibility(View.INVISIBLE);
        // False lets Glide still pass the failure on to the target.
        return false;
    }

    @Override
    public final boolean onResourceReady(Drawable resource, Object model, Target<Drawable> target, DataSource dataSource, boolean isFirstResource) {
        // The dimming from an earlier failed load is not undone here.
        return false;
    }
}
