/*
 * Click handler for the popup's dismiss view. Like PopupTextClickListener, it calls the popup's
 * listener field at click time and skips the call when that field is null.
 */
package com.core.adslib.sdk.pridavan.widget;

import android.view.View;


public final class PopupViewClickListener implements View.OnClickListener {
    public final CrossPopupView popupView;

    public PopupViewClickListener(CrossPopupView popupView) {
        this.popupView = popupView;
    }

    @Override
    public void onClick(View v) {
        // Trigger the listener when the dismiss view is clicked
        CrossPopupView.PopupActionListener listener = this.popupView.listener;
        if (listener != null) {
            listener.onPopupAction();
        }
    }
}
