/*
 * Passes a picked gallery image on to the picker activity by its file path; the argument must be a
 * GalleryImage or the cast throws.
 */
package app.gallery.ui;

import com.picker.gallery.view.PickerActivity;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Lambda;
import model.GalleryImage;

public final class ImageSelectHandler extends Lambda implements Function1 {
    public final PickerActivity activity;

    public ImageSelectHandler(PickerActivity activity) {
        super(1);
        this.activity = activity;
    }

    @Override
    public final Object invoke(Object o) {
        GalleryImage image = (GalleryImage) o;
        activity.onImageSelected(image.path);
        return Unit.INSTANCE;
    }
}
