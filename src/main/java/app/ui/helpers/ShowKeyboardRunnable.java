/*
 * Moves focus to a MaterialDialog's input field, then asks the InputMethodManager from the
 * builder's context to show the soft keyboard for that field.
 */
package app.ui.helpers;

import android.content.Context;
import android.view.inputmethod.InputMethodManager;

import com.afollestad.materialdialogs.MaterialDialog;

public final class ShowKeyboardRunnable implements Runnable {
    public final MaterialDialog dialog;
    public final MaterialDialog.Builder callback;

    @Override
    public final void run() {
        // Focus is requested first because showSoftInput works on a view that holds focus.
        this.dialog.getInputEditText().requestFocus();
        InputMethodManager inputMethodManager = (InputMethodManager) this.callback.getContext().getSystemService(Context.INPUT_METHOD_SERVICE);
        // getSystemService may return null, in which case nothing is shown.
        if (inputMethodManager != null) {
            inputMethodManager.showSoftInput(this.dialog.getInputEditText(), InputMethodManager.SHOW_IMPLICIT);
        }
    }

    public ShowKeyboardRunnable(MaterialDialog dialog, MaterialDialog.Builder callback) {
        this.dialog = dialog;
        this.callback = callback;
    }
}
