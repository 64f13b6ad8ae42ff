/*
 * Pairs the photo picker with a MediaStoreWrapper built for it, and passes this holder to the
 * wrapper's constructor.
 */
package app.gallery.holder;

import app.gallery.ui.PhotoPickerFragment;
import media.MediaStoreWrapper;

/** Ties the photo picker to the MediaStore access that loads its photos. */
public final class PickerHolder {
    public final PhotoPickerFragment picker;
    public final MediaStoreWrapper mediaStore;

    public PickerHolder(PhotoPickerFragment picker) {
        this.picker = picker;
        // picker is assigned first, so it is already set while MediaStoreWrapper's constructor
        // runs with this holder.
        this.mediaStore = new MediaStoreWrapper(this);
    }
}
