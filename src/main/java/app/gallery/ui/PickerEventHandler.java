/*
 * Wraps PickerActivity.onPickerEvent as a one-argument Kotlin function that always returns Unit.
 */
package app.gallery.ui;

import com.picker.gallery.view.PickerActivity;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Lambda;

/**
 * Forwards the picker's event name to the activity. A non-String argument throws
 * ClassCastException.
 */
public final class PickerEventHandler extends Lambda implements Function1 {
    public final PickerActivity activity;

    public PickerEventHandler(PickerActivity activity) {
        super(1);
        this.activity = activity;
    }

    @Override
    public final Object invoke(Object o) {
        // A null argument passes the cast, so onPickerEvent can receive null.
        String event = (String) o;
        activity.onPickerEvent(event);
        return Unit.INSTANCE;
    }
}
