/*
 * Touch listener that dismisses its PopupWindow on the first touch event it receives.
 */
package app.ui.clicks;

import android.view.MotionEvent;
import android.view.View;
import android.widget.PopupWindow;

public final class PopupDismissTouchListener implements View.OnTouchListener {
    public final PopupWindow popupWindow;

    public PopupDismissTouchListener(PopupWindow popupWindow) {
        this.popupWindow = popupWindow;
    }

    @Override
    public final boolean onTouch(View view, MotionEvent motionEvent) {
        this.popupWindow.dismiss();
        // Returning true consumes the event, so the view's own touch handling does not run.
        return true;
    }
}
