package app.gallery.ui;

import com.picker.gallery.view.PickerActivity;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Lambda;

/**
 * Forwards the selected folder string to the activity. A non-String argument throws
 * ClassCastException.
 */
public final class FolderSelectHandler extends Lambda implements Function1 {
    public final PickerActivity activity;

    public FolderSelectHandler(PickerActivity activity) {
        super(1);
        this.activity = activity;
    }

    @Override
    public final Object invoke(Object o) {
        String folder = (String) o;
        activity.onFolderSelected(folder);
        return Unit.INSTANCE;
    }
}
