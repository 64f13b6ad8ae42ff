/*
 * Handles a click for one of three adapters, picked by kind: the image grid, the leading items of
 * the background list, or the image chooser. Each path casts the stored adapter and, where a
 * callback is set, calls it with a value built from the captured position; an unset callback makes
 * the click do nothing beyond any selection change.
 */
package app.gallery.adapter;

import kotlin.jvm.internal.Intrinsics;

import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import java.util.ArrayList;

import chooser.ImageChooserAdapter;
import model.GalleryImage;
import photo.background.ui.BackgroundThumbnailAdapter;

/**
 * Click handler for three adapters, chosen by kind: 0 image grid, 1 the background list's leading
 * items, 2 image chooser.
 */
public final class PickerClickListener implements View.OnClickListener {
    public final int kind;
    public final int position;
    public final RecyclerView.Adapter adapter;

    /**
     * Kind is given explicitly here; the adapter passed must be of the type that onClick casts to
     * for that kind.
     */
    public PickerClickListener(int position, RecyclerView.Adapter adapter, int kind) {
        this.position = position;
        this.adapter = adapter;
        this.kind = kind;
    }

    @Override
    public final void onClick(View view) {
        switch (this.kind) {
            case 0:
                ImageGridAdapter imageGridAdapter = (ImageGridAdapter) this.adapter;
                // position 0 is the extra leading cell, images start at 1
                if (position != 0) {
                    kotlin.jvm.functions.Function1 imageClick = imageGridAdapter.onImageClick;
                    // With no image callback set, image cells ignore clicks.
                    if (imageClick != null) {
                        ArrayList<GalleryImage> arrayList = imageGridAdapter.images;
                        // The index shifts by one for the leading cell, e.g. position 3 opens
                        // images[2].
                        Object obj = arrayList.get(position - 1);
                        Intrinsics.checkNotNullExpressionValue(obj, "mimageList[position-1]");
                        imageClick.invoke(obj);
                        return;
                    }
                    return;
                }
                // Only position 0 reaches here, and it calls the camera callback with Unit.
                kotlin.jvm.functions.Function1 cameraClick = imageGridAdapter.onCameraClick;
                if (cameraClick != null) {
                    cameraClick.invoke(kotlin.Unit.INSTANCE);
                    return;
                }
                return;
            case 1:
                BackgroundThumbnailAdapter backgroundThumbnailAdapter = (BackgroundThumbnailAdapter) this.adapter;
                // Position 1 fires on every click, even when already selected. Other positions
                // fire only when the selection changes.
                if (position == 1 || position != backgroundThumbnailAdapter.selectedIndex) {
                    // For example, with selectedIndex 2, clicking 0 sets it to 0 and reports
                    // NO_BACKGROUND; clicking 0 again does nothing, while clicking 1 reports
                    // GALLERY every time.
                    backgroundThumbnailAdapter.selectedIndex = position;
                    kotlin.jvm.functions.Function1 itemClickListener = backgroundThumbnailAdapter.itemClickListener;
                    if (itemClickListener != null) {
                        // Position 0 reports NO_BACKGROUND; any other position handled here
                        // reports GALLERY.
                        if (position == 0) {
                            itemClickListener.invoke("NO_BACKGROUND");
                        } else {
                            itemClickListener.invoke("GALLERY");
                        }
                    }
                    // The whole list is rebound even when no callback is set.
                    backgroundThumbnailAdapter.notifyDataSetChanged();
                    return;
                }
                return;
            // Any kind other than 0 or 1 is treated as the image chooser.
            default:
                ImageChooserAdapter imageChooserAdapter = (ImageChooserAdapter) this.adapter;
                kotlin.jvm.functions.Function1 onItemClick = imageChooserAdapter.onItemClick;
                if (onItemClick != null) {
                    // Passes the chooser's item at the captured position, with no shift for a
                    // leading cell.
                    onItemClick.invoke(imageChooserAdapter.items.get(position));
                    return;
                }
                return;
        }
    }

    /**
     * Fixes kind 2, so onClick takes the chooser path.
     */
    public PickerClickListener(ImageChooserAdapter imageChooserAdapter, int position) {
        this.kind = 2;
        this.adapter = imageChooserAdapter;
        this.position = position;
    }
}
