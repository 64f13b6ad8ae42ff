/*
 * Dispatches a click to a method of owner, chosen by kind, after casting owner to the type that
 * kind expects. An owner of a different type throws ClassCastException.
 */
package app.callbacks;

import android.view.View;

import app.gallery.ui.PhotoPickerFragment;
import app.home.PhotoActionSheet;
import app.home.PhotoListFragment;
import kotlin.Unit;

/**
 * Kind 2 shows or hides the photo picker's album list, 6 closes the photo action sheet, 7 starts
 * the pick flow from the empty My project tab, as the "+" button does.
 */
public final class DismissClickListener implements View.OnClickListener {
    public final Object owner;
    public final int kind;

    public DismissClickListener(Object owner, int kind) {
        this.owner = owner;
        this.kind = kind;
    }

    @Override
    public void onClick(View view) {
        switch (kind) {
            case 2:
                ((PhotoPickerFragment) owner).updateAlbumsVisibility();
                return;
            case 6:
                ((PhotoActionSheet) owner).dismiss();
                return;
            // Every kind other than 2 and 6 ends up here. postValue may be called from any thread,
            // and observers receive the event on the main thread.
            default:
                ((PhotoListFragment) owner).viewModel.homeEvent.postValue(Unit.INSTANCE);
        }
    }
}
