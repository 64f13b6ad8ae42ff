/*
 * Frame layout that inflates the banner widget layout into itself and keeps references to the
 * close view and the content container. The container starts hidden, so the banner shows no
 * content until other code makes adContainer visible. closeView is public, so callers can attach
 * their own click handling.
 */
package com.core.adslib.sdk.pridavan.widget;

import android.content.Context;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import remove.backgroundchanger.photoeditor.R;

import app.pridavan.CrossAdCallback;

public class CrossBannerView extends FrameLayout {
    public ViewGroup adContainer ;
    public View closeView ;
    public CrossBannerView(@NonNull Context context, @Nullable AttributeSet attrs) {
        super(context, attrs);
        LayoutInflater inflater = LayoutInflater.from(getContext());
        View layout ;
        // Passing this as the root attaches the inflated views to this layout, and inflate then
        // returns this. As a result, each findViewById below searches this view's own children.
        layout= inflater.inflate(R.layout.widget_banner_ad, this);

        ImageView iconView = layout.findViewById(R.id.iconView);
        TextView titleView = layout.findViewById(R.id.titleView);
        TextView descriptionView = layout.findViewById(R.id.subTitleView);
        TextView actionButton = layout.findViewById(R.id.btnView);
        closeView = layout.findViewById(R.id.btnCloseAction) ;
        adContainer = layout.findViewById(R.id.layout_content_ads);
        adContainer.setVisibility(GONE);
    }

    public void setListenner(CrossAdCallback crossListener){
    }

    private void setClickAction(final CrossAdCallback crossListener ){
        if (crossListener != null){
            throw null;
        }
    }
}
