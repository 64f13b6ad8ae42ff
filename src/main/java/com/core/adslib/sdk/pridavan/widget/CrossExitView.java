/*
 * Frame layout that inflates the large exit-dialog ad layout into itself and exposes its countdown
 * text and close view as public fields. countdownText starts INVISIBLE, which keeps its space in
 * the layout, so other code can show it later without shifting the views around it.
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

public class CrossExitView extends FrameLayout {

    public TextView countdownText ;
    public View closeView ;
    public CrossExitView(@NonNull Context context, @Nullable AttributeSet attrs) {
        super(context, attrs);
        LayoutInflater inflater = LayoutInflater.from(getContext());
        View layout ;
        // Inflating with this as the root attaches the views and returns this, so the lookups
        // below search this view's own children.
        layout=  inflater.inflate(R.layout.dialog_exit_ads_big, this);
        ImageView imageView = layout.findViewById(R.id.bgAd);

        ImageView iconView = layout.findViewById(R.id.iconView);
        ProgressBar progressBar = layout.findViewById(R.id.progwr_loat);
        TextView titleView = layout.findViewById(R.id.titleView);
        TextView descriptionView = layout.findViewById(R.id.subTitleView);
        TextView shortAdText = layout.findViewById(R.id.tagADs);
        countdownText = layout.findViewById(R.id.btnView);
        closeView = layout.findViewById(R.id.btnCloseAction) ;
        countdownText.setVisibility(INVISIBLE);
    }

    public void setListenner(CrossAdCallback crossListener){
    }

    private void setClickAction(final CrossAdCallback crossListener ){
        if (crossListener != null){
            throw null;
        }
    }
}
