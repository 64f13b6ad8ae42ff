package app.gallery.ui;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Lambda;

/**
 * On a camera cell click, reports the event name, then invokes onCameraClick with Unit. Null
 * callbacks are skipped.
 */
public final class CameraClickHandler extends Lambda implements Function1 {
    public final PhotoPickerFragment picker;

    public CameraClickHandler(PhotoPickerFragment picker) {
        super(1);
        this.picker = picker;
    }

    @Override
    public final Object invoke(Object o) {
        Function1 onEvent = picker.onEvent;
        if (onEvent != null) {
            onEvent.invoke("scr_pick_image_click_camera");
        }
        Function1 onCameraClick = picker.onCameraClick;
        if (onCameraClick != null) {
            onCameraClick.invoke(Unit.INSTANCE);
        }
        return Unit.INSTANCE;
    }
}
