/*
 * Wraps PickerActivity.onHelpClick as a one-argument Kotlin function so it can be passed as a
 * Function1; it always returns Unit.
 */
package app.gallery.ui;

import com.picker.gallery.view.PickerActivity;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Lambda;

/**
 * Delegates to the activity's onHelpClick. The argument is ignored.
 */
public final class HelpClickHandler extends Lambda implements Function1 {
    public final PickerActivity activity;

    public HelpClickHandler(PickerActivity activity) {
        super(1);
        this.activity = activity;
    }

    @Override
    public final Object invoke(Object o) {
        activity.onHelpClick();
        return Unit.INSTANCE;
    }
}
