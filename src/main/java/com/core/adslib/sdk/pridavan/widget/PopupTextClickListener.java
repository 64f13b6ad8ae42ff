/*
 * Click handler for the popup's confirm text. It calls the popup's current PopupActionListener,
 * read from the view at click time, and does nothing when that field is null.
 */
package com.core.adslib.sdk.pridavan.widget;

import android.view.View;


public final class PopupTextClickListener implements View.OnClickListener {
    public final CrossPopupView popupView;
    @Override
    public void onClick(View v) {
        // Trigger the listener when the text view is clicked
        CrossPopupView.PopupActionListener listener = this.popupView.listener;

        if (listener != null) {
            listener.onPopupAction();
        }
    }

    public PopupTextClickListener(CrossPopupView popupView) {
        this.popupView = popupView;
    }
}
