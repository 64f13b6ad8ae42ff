/*
 * Click listener that first runs an optional delegate and then dismisses its PopupWindow, so the
 * popup closes after the delegate's work and still closes when no delegate is given.
 */
package app.ui.clicks;

import android.view.View;
import android.widget.PopupWindow;

public final class PopupDismissClickListener implements View.OnClickListener {
    public final View.OnClickListener delegate;
    public final PopupWindow popupWindow;

    public PopupDismissClickListener(View.OnClickListener onClickListener, PopupWindow popupWindow) {
        this.delegate = onClickListener;
        this.popupWindow = popupWindow;
    }

    @Override
    public void onClick(View view) {
        View.OnClickListener onClickListener = this.delegate;
        if (onClickListener != null) {
            onClickListener.onClick(view);
        }
        this.popupWindow.dismiss();
    }
}
