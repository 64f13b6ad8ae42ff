package app.gallery.ui2;

import android.graphics.drawable.Drawable;

public final class ImageLoadCallback implements l2.f_2<Drawable> {
    public final ImageGridAdapter.ImageHolder holder;

    public ImageLoadCallback(ImageGridAdapter.ImageHolder imageHolder) {
        this.holder = imageHolder;
    }

    /**
     * Dims and disables the image and hides the checkbox, keeping its space. a() does nothing.
     */
    @Override
    public final void b() {
        this.holder.image.setAlpha(0.3f);
        this.holder.image.setEnabled(false);
        this.holder.checkbox.setVisibility(4);
    }

    @Override
    public final void a(Object obj) {
    }
}
