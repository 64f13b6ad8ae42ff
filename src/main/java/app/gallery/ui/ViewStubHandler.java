/*
 * Hands a ViewStub to the picker activity to inflate; the argument must be a ViewStub or the cast
 * fails.
 */
package app.gallery.ui;

import android.view.ViewStub;

import com.picker.gallery.view.PickerActivity;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Lambda;

public final class ViewStubHandler extends Lambda implements Function1 {
    public final PickerActivity activity;

    public ViewStubHandler(PickerActivity activity) {
        super(1);
        this.activity = activity;
    }

    @Override
    public final Object invoke(Object o) {
        ViewStub stub = (ViewStub) o;
        activity.inflateStub(stub);
        return Unit.INSTANCE;
    }
}
