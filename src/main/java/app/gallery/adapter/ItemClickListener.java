/*
 * Handles a click on an album row or on a background thumbnail; the constructor used fixes kind,
 * and onClick casts the stored adapter by that kind. An album click reads the adapter's fragment
 * and album list, builds a new ImageGridAdapter filtered to that album's bucket, and installs it
 * on the fragment's picker list. A background click moves the adapter's selectedIndex, passes the
 * item's origin string to the adapter's click callback, logs the choice and rebinds the whole
 * list.
 */
package app.gallery.adapter;

import kotlin.jvm.internal.Intrinsics;

import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.google.firebase.analytics.FirebaseAnalytics;
import com.picker.gallery.utils.scroll.FastScrollRecyclerView;

import java.util.ArrayList;

import app.categories.ContentItem;
import app.gallery.ui.PhotoPickerFragment;
import app.dispatch.AppUtils;
import model.Album;
import photo.background.ui.BackgroundThumbnailAdapter;
import remove.backgroundchanger.photoeditor.R;

/**
 * Click handler for two adapters, chosen by kind: 0 for album rows, 1 for background thumbnails.
 */
public final class ItemClickListener implements View.OnClickListener {
    /**
     * Kind and adapter type must match, since onClick casts without checking; a mismatch throws
     * ClassCastException.
     */
    public final int kind;
    /**
     * Captured when the listener is made and used at click time as an index into the adapter's
     * current list.
     */
    public final int position;
    public final RecyclerView.Adapter adapter;

    /**
     * Position comes first here and the adapter first in the album constructor; the two overloads
     * set kind 1 or kind 0.
     */
    public ItemClickListener(int position, BackgroundThumbnailAdapter adapter) {
        this.kind = 1;
        this.position = position;
        this.adapter = adapter;
    }

    @Override
    public final void onClick(View view) {
        switch (this.kind) {
            case 0:
                AlbumAdapter albumAdapter = (AlbumAdapter) this.adapter;
                // Nothing happens when the fragment is not a PhotoPickerFragment.
                if (albumAdapter.getFragment() instanceof PhotoPickerFragment) {
                    PhotoPickerFragment photoPickerFragment = (PhotoPickerFragment) albumAdapter.getFragment();
                    ArrayList<Album> arrayList = albumAdapter.albums;
                    Object obj = arrayList.get(position);
                    // Throws NullPointerException if the album list holds null at this position.
                    Intrinsics.checkNotNullExpressionValue(obj, "malbumList[position]");
                    Album album = (Album) obj;
                    ((TextView) photoPickerFragment.findView(R.id.tvAlbumPicker_name)).setText(album.name);
                    // Swaps in a grid for the clicked album's bucket only. Mask 4 sets neither bit
                    // 1 nor bit 2, so photos and bucketId are used as passed.
                    ImageGridAdapter imageGridAdapter = new ImageGridAdapter(((PhotoPickerFragment) albumAdapter.getFragment()).photos, albumAdapter.albums.get(position).id, 0, 4, null);
                    // Both callbacks are set before the grid is attached, so its first clicks
                    // already reach them.
                    imageGridAdapter.onImageClick = new ImagePickCallback(albumAdapter);
                    imageGridAdapter.onCameraClick = new CameraCellCallback(albumAdapter);
                    ((FastScrollRecyclerView) ((PhotoPickerFragment) albumAdapter.getFragment()).findView(R.id.mPicker_recyclerView)).setAdapter(imageGridAdapter);
                    ((PhotoPickerFragment) albumAdapter.getFragment()).updateAlbumsVisibility();
                    return;
                }
                return;
            // Every kind other than 0 takes the background thumbnail path.
            default:
                BackgroundThumbnailAdapter backgroundThumbnailAdapter = (BackgroundThumbnailAdapter) this.adapter;
                // Clicking the thumbnail that is already selected does nothing.
                if (position != backgroundThumbnailAdapter.selectedIndex) {
                    // The selection changes before the callback runs, and stays changed even if
                    // the lines below throw.
                    backgroundThumbnailAdapter.selectedIndex = position;
                    kotlin.jvm.functions.Function1 function1 = backgroundThumbnailAdapter.itemClickListener;
                    Integer num = null;
                    if (function1 != null) {
                        ContentItem contentItem = backgroundThumbnailAdapter.categories.get(position);
                        String origin = contentItem != null ? contentItem.getOrigin1000() : null;
                        // A null item or a null origin throws here, so the callback, the log and
                        // the rebind are all skipped.
                        Intrinsics.checkNotNull(origin);
                        function1.invoke(origin);
                    }
                    FirebaseAnalytics firebaseAnalytics = backgroundThumbnailAdapter.analytics;
                    String str = backgroundThumbnailAdapter.currentCategory;
                    // The logged id becomes the string "null" when the item is null.
                    ContentItem contentItem2 = backgroundThumbnailAdapter.categories.get(position);
                    if (contentItem2 != null) {
                        num = Integer.valueOf(contentItem2.getBgID());
                    }
                    // Logged only after the callback has returned.
                    AppUtils.logContentSelected(firebaseAnalytics, str, String.valueOf(num));
                    // A full rebind redraws both the old and the new selection.
                    backgroundThumbnailAdapter.notifyDataSetChanged();
                    return;
                }
                return;
        }
    }

    public ItemClickListener(AlbumAdapter albumAdapter, int position) {
        this.kind = 0;
        this.adapter = albumAdapter;
        this.position = position;
    }
}
