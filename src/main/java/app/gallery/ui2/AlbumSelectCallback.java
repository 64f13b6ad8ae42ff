package app.gallery.ui2;

import kotlin.jvm.internal.Intrinsics;

import app.gallery.ui.PhotoPickerFragment;
import model.GalleryImage;

/**
 * Forwards an image tapped in the album grid to the fragment's onAlbumSelected. A null listener is
 * ignored; a fragment that is not a PhotoPickerFragment throws.
 */
public final class AlbumSelectCallback extends k8.i_2 implements j8.l_2 {
    public final AlbumAdapter adapter;

    public AlbumSelectCallback(AlbumAdapter albumAdapter) {
        super(1);
        this.adapter = albumAdapter;
    }

    @Override
    public final Object invoke(Object obj) {
        GalleryImage galleryImage = (GalleryImage) obj;
        Intrinsics.checkNotNullParameter(galleryImage, "t");
        j8.l_2 function1 = ((PhotoPickerFragment) this.adapter.getFragment()).onAlbumSelected;
        if (function1 != null) {
            function1.invoke(galleryImage);
        }
        return a8.l_2.a;
    }
}
