package app.ui.helpers;

import android.view.inputmethod.InputMethodManager;

import dialog.InputDialog;

public final class ShowKeyboardRunnable implements Runnable {
    public final InputDialog dialog;
    public final InputDialog.InputDialogCallback callback;

    @Override
    public final void run() {
        // The input method only shows for the focused view, so focus must be requested before
        // showSoftInput.
        this.dialog.input.requestFocus();
        InputMethodManager inputMethodManager = (InputMethodManager) this.callback.context.getSystemService("input_method");
        // getSystemService may return null. In that case the keyboard is simply not shown.
        if (inputMethodManager != null) {
            inputMethodManager.showSoftInput(this.dialog.input, 1);
        }
    }

    public ShowKeyboardRunnable(InputDialog dialog, InputDialog.InputDialogCallback callback) {
        this.dialog = dialog;
        this.callback = callback;
    }
}
