/*
 * Connects the album adapter's per-image tap to the photo picker fragment: the tapped GalleryImage
 * goes straight to the fragment's onImageSelected.
 */
package app.gallery.adapter;

import kotlin.jvm.internal.Intrinsics;

import app.gallery.ui.PhotoPickerFragment;
import model.GalleryImage;

/**
 * Forwards an image tapped in the grid to the fragment's onImageSelected. A null listener is
 * ignored; a fragment that is not a PhotoPickerFragment throws.
 */
public final class ImagePickCallback extends kotlin.jvm.internal.Lambda implements kotlin.jvm.functions.Function1 {
    public final AlbumAdapter adapter;

    public ImagePickCallback(AlbumAdapter albumAdapter) {
        super(1);
        this.adapter = albumAdapter;
    }

    @Override
    public final Object invoke(Object obj) {
        // A non-GalleryImage argument throws ClassCastException here, and a null one throws
        // NullPointerException on the next line.
        GalleryImage galleryImage = (GalleryImage) obj;
        Intrinsics.checkNotNullParameter(galleryImage, "t");
        // The listener is read on every tap, so replacing it on the fragment takes effect at once.
        kotlin.jvm.functions.Function1 function1 = ((PhotoPickerFragment) this.adapter.getFragment()).onImageSelected;
        if (function1 != null) {
            function1.invoke(galleryImage);
        }
        return kotlin.Unit.INSTANCE;
    }
}
