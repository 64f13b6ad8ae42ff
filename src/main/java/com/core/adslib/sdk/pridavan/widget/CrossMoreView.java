/*
 * Frame layout that inflates a more-apps dialog layout into itself and gives its RecyclerView a
 * vertical LinearLayoutManager. It keeps no adapter, listener or other state.
 */
package com.core.adslib.sdk.pridavan.widget;

import android.content.Context;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import remove.backgroundchanger.photoeditor.R;

import app.pridavan.CrossAdCallback;

public class CrossMoreView extends FrameLayout {
    public CrossMoreView(@NonNull Context context, @Nullable AttributeSet attrs) {
        super(context, attrs);

        LayoutInflater inflater = LayoutInflater.from(getContext());
        View layout;
        layout = inflater.inflate(R.layout.layout_more_dialog_ads, this);


        RecyclerView recyclerView = layout.findViewById(R.id.rv_more_apps);
        // No adapter is set here, so the list stays empty until other code finds rv_more_apps and
        // supplies one.
        recyclerView.setLayoutManager(new LinearLayoutManager(getContext(), RecyclerView.VERTICAL, false));
    }

    public void setListenner(CrossAdCallback crossListener){
    }
}
