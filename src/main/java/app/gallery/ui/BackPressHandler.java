package app.gallery.ui;

import com.picker.gallery.view.PickerActivity;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Lambda;

/**
 * Delegates to the activity's handleBack. The argument is ignored.
 */
public final class BackPressHandler extends Lambda implements Function1 {
    public final PickerActivity activity;

    public BackPressHandler(PickerActivity activity) {
        super(1);
        this.activity = activity;
    }

    @Override
    public final Object invoke(Object o) {
        activity.handleBack();
        return Unit.INSTANCE;
    }
}
