package app.gallery.ui;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Lambda;
import model.GalleryImage;

/**
 * On a grid image click, reports the event name, then passes the image to onImageSelected. Either
 * callback may be null and is then skipped.
 */
public final class ImageClickHandler extends Lambda implements Function1 {
    public final PhotoPickerFragment picker;

    public ImageClickHandler(PhotoPickerFragment picker) {
        super(1);
        this.picker = picker;
    }

    @Override
    public final Object invoke(Object o) {
        GalleryImage image = (GalleryImage) o;
        Function1 onEvent = picker.onEvent;
        if (onEvent != null) {
            onEvent.invoke("scr_pick_image_click_choose_image");
        }
        Function1 onImageSelected = picker.onImageSelected;
        if (onImageSelected != null) {
            onImageSelected.invoke(image);
        }
        return Unit.INSTANCE;
    }
}
