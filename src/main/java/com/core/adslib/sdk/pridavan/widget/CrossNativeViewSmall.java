/*
 * Frame layout that inflates the small native ad widget into itself and exposes its call-to-action
 * label, close view and content container as public fields. The label starts INVISIBLE and the
 * container starts GONE. Until other code changes their visibility, the widget shows neither the
 * action text nor any ad content.
 */
package com.core.adslib.sdk.pridavan.widget;

import android.content.Context;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import remove.backgroundchanger.photoeditor.R;

import app.pridavan.CrossAdCallback;

public  class CrossNativeViewSmall extends FrameLayout {
    public ViewGroup adContainer ;
    public TextView ctaLabel ;
    public View closeView ;
    public CrossNativeViewSmall(@NonNull Context context, @Nullable AttributeSet attrs) {
        super(context, attrs);
        LayoutInflater inflater = LayoutInflater.from(getContext());
        View layout;
        // Because this is passed as the root, the inflated views become children of this layout,
        // and the lookups below search them.
        layout = inflater.inflate(R.layout.widget_native_small_ad, this);

        ImageView imageView = layout.findViewById(R.id.bgAd);
        ImageView iconView = layout.findViewById(R.id.iconView);
        ProgressBar progressBar = layout.findViewById(R.id.progwr_loat);
        TextView titleView = layout.findViewById(R.id.titleView);
        TextView descriptionView = layout.findViewById(R.id.subTitleView);
        ctaLabel = layout.findViewById(R.id.btnView);
        closeView = layout.findViewById(R.id.btnCloseAction) ;
        adContainer = layout.findViewById(R.id.layout_content_ads);
        ctaLabel.setVisibility(INVISIBLE);
        // GONE removes the container from layout entirely, unlike the INVISIBLE label above, which
        // still takes up space.
        adContainer.setVisibility(GONE);
    }

    public void setTagAd(boolean hasTag){
    }

    public void setListenner(CrossAdCallback crossListener){
    }

    private void setClickAction(final CrossAdCallback crossListener ){
        if (crossListener != null){
            throw null;
        }
    }
}
