/*
 * Frame layout that inflates the ad dialog layout into itself and wires its confirm and dismiss
 * buttons to one PopupActionListener. Each button gets its own click object holding this view, and
 * both read the public listener field when clicked. setPopupListenner can therefore swap the
 * receiver at any time after construction. closeView is exposed but gets no handler here.
 */
package com.core.adslib.sdk.pridavan.widget;

import android.content.Context;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import remove.backgroundchanger.photoeditor.R;

import app.pridavan.CrossAdCallback;

public class CrossPopupView extends FrameLayout {
    public View closeView;
    /**
     * The listener may be null. The click handlers read it at click time.
     */
    @Nullable
    public PopupActionListener listener;
    public View dismissButton;
    public TextView confirmButton;

    // Marker type for the popup's click listener
    public interface PopupActionListener {
        /**
         * The method takes no arguments, so the receiver cannot tell a confirm tap from a dismiss
         * tap.
         */
        void onPopupAction();
    }

    public CrossPopupView(@NonNull Context context, @Nullable AttributeSet attrs) {
        super(context, attrs);

        LayoutInflater inflater = LayoutInflater.from(getContext());
        View layout;
        // Inflating with this as the root attaches the dialog views to this layout and returns
        // this, so the lookups below search its children.
        layout = inflater.inflate(R.layout.dialog_ads, this);

        // Initialize the ImageView and Button with their IDs
        ImageView imageView = layout.findViewById(R.id.bgAd);

        ImageView iconView = layout.findViewById(R.id.iconView);
        ProgressBar progressBar = layout.findViewById(R.id.progwr_loat);
        TextView titleView = layout.findViewById(R.id.titleView);
        TextView descriptionView = layout.findViewById(R.id.subTitleView);
        TextView actionButton = layout.findViewById(R.id.btnView);
        // btnOkAction is looked up as a TextView and btnDismission as a plain View. The two click
        // classes attached below behave the same way and differ only in which of these views they
        // serve.
        confirmButton = layout.findViewById(R.id.btnOkAction);
        closeView = layout.findViewById(R.id.btnCloseAction);
        dismissButton = layout.findViewById(R.id.btnDismission);
        TextView textView = layout.findViewById(R.id.tvMessage);
        TextView textView2 = layout.findViewById(R.id.tvMessageDownload);

        // Both buttons notify the popup listener
        confirmButton.setOnClickListener(new PopupTextClickListener(this));
        dismissButton.setOnClickListener(new PopupViewClickListener(this));
    }

    private void setClickAction(final CrossAdCallback crossListener) {
        if (crossListener != null) {
            throw null;
        }
    }

    public void setListenner(CrossAdCallback crossListener) {
    }

    /**
     * Null disables both buttons.
     */
    public void setPopupListenner(@Nullable PopupActionListener crossListener) {
        this.listener = crossListener;
    }


}
