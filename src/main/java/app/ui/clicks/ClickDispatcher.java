/*
 * Click listener whose constructor fixes kind. Kind 0 runs an optional delegate and then dismisses
 * a PopupWindow. Kind 1 runs a required delegate for a Snackbar action and then dismisses the
 * Snackbar.
 */
package app.ui.clicks;

import android.view.View;
import android.widget.PopupWindow;

import com.google.android.material.snackbar.Snackbar;

import java.util.Objects;

public final class ClickDispatcher implements View.OnClickListener {
    public final int kind;
    public final View.OnClickListener delegate;
    public final Object target;

    public ClickDispatcher(View.OnClickListener onClickListener, PopupWindow popupWindow) {
        this.kind = 0;
        this.delegate = onClickListener;
        this.target = popupWindow;
    }

    public ClickDispatcher(Snackbar snackbar, View.OnClickListener onClickListener) {
        this.kind = 1;
        this.target = snackbar;
        this.delegate = onClickListener;
    }

    @Override
    public final void onClick(View view) {
        switch (this.kind) {
            case 0:
                View.OnClickListener onClickListener = this.delegate;
                PopupWindow popupWindow = (PopupWindow) this.target;
                // A null delegate is allowed for the popup, so the click then only dismisses it.
                if (onClickListener != null) {
                    onClickListener.onClick(view);
                }
                popupWindow.dismiss();
                break;
            default:
                Snackbar snackbar = (Snackbar) this.target;
                View.OnClickListener onClickListener2 = this.delegate;
                // A null snackbar throws NullPointerException here, before the delegate runs. The
                // delegate has no null check on this path, unlike kind 0.
                Objects.requireNonNull(snackbar);
                onClickListener2.onClick(view);
                // the action click closes the snackbar (the library's own dismiss after an action)
                snackbar.dismiss();
                break;
        }
    }
}
