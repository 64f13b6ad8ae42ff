/*
 * Frame layout that inflates a grid dialog layout, sets its RecyclerView to scroll horizontally,
 * and forwards taps on the close button to the CrossAdCallback set through setListenner.
 */
package com.core.adslib.sdk.pridavan.widget;

import android.content.Context;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import remove.backgroundchanger.photoeditor.R;

import app.pridavan.CrossAdCallback;

public class CrossIconView extends FrameLayout {
    public Context context; // Declare a member variable to store the context
    public ImageView closeButton ;
    public CrossAdCallback listener  ;
    public CrossIconView(@NonNull Context context , @Nullable AttributeSet attrs) {
        super(context, attrs);
        this.context = context;
        LayoutInflater inflater = LayoutInflater.from(getContext());
        View layout;
        layout= inflater.inflate(R.layout.layout_grid_dialog_ads, this);

        TextView txtTitle = layout.findViewById(R.id.txt_title);
        closeButton = layout.findViewById(R.id.btnClose);
        RecyclerView recyclerView = layout.findViewById(R.id.recyclerView);
        // No adapter is set here, so the list shows no items until other code supplies one.
        recyclerView.setLayoutManager(new LinearLayoutManager(getContext(), RecyclerView.HORIZONTAL, false));
            // The handler reads listener at click time. A listener set after construction is still
            // called, and a tap with none set does nothing.
            closeButton.setOnClickListener(view -> {
        if (listener != null){
            listener.onClose();
        }
    });

    }

/**
 * Replaces any earlier listener. Passing null makes the close button do nothing.
 */
public void setListenner(CrossAdCallback crossListener){
    // Store the listener
    this.listener = crossListener;
}
}
