/*
 * Turns a finished gallery scan into the picker's screen. onLoaded merges the scanned albums into
 * the picker's album list and puts an "All Photos" album, built from the picker's photo list, at
 * the front. It then sorts the photos newest first and restores selection marks from the picker's
 * selected ids. Last, it runs ShowImagesAction on the main thread to bind the lists to their
 * views. onError only logs and binds no views.
 */
package app.gallery.ui;

import android.content.Context;
import android.util.Log;
import android.widget.FrameLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.picker.gallery.utils.scroll.FastScrollRecyclerView;
import com.picker.gallery.view.PickerActivity;

import java.io.File;
import java.util.ArrayList;
import java.util.Comparator;

import actions.ContextAction;
import app.callbacks.ActionClickListener2;
import app.callbacks.DismissClickListener;
import app.gallery.adapter.AlbumAdapter;
import app.gallery.adapter.ImageGridAdapter;
import kotlin.Unit;
import kotlin.collections.CollectionsKt;
import kotlin.comparisons.ComparisonsKt;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;
import model.Album;
import model.GalleryImage;
import remove.backgroundchanger.photoeditor.R;
import threading.ContextRunnable;
import threading.MainThread;

public final class ImagesLoadedHandler implements ImagesListener {
    public final PhotoPickerFragment picker;

    public ImagesLoadedHandler(PhotoPickerFragment picker) {
        this.picker = picker;
    }

    @Override
    public final void onLoaded(ArrayList<Album> albums) {

        // Kotlin's compareValues orders a null name before any non-null one, so albums without a
        // name come first.
        CollectionsKt.sortWith(albums, new AlbumNameComparator());

        for (Album album : albums) {
            picker.albums.add(album);
        }
        // Inserted after the named albums are added, so it stays at index 0 whatever the album
        // names are.
        picker.albums.add(0, new Album("All Photos", picker.photos, 4));

        // Each comparison reads both files' modification times from disk.
        CollectionsKt.sortWith(picker.photos, new NewestFirstComparator());

        // Each id is checked against every photo, and the search does not stop at the first hit,
        // so all photos sharing an id get marked; null ids mark nothing. With ids {3, 7} and
        // photos with ids 7 and 8, only the photo with id 7 becomes selected.
        for (Integer id : picker.selectedIds) {
            for (GalleryImage image : picker.photos) {
                if (id == null || id.intValue() != image.id) {
                    continue;
                }
                image.selected = true;
            }
        }

        Context context = picker.appContext();
        ContextAction action = new ContextAction(new ShowImagesAction(picker));
        // Set up the views on the main thread.
        if (Intrinsics.areEqual(MainThread.mainThread, Thread.currentThread())) {
            // On the main thread already, the views are bound at once; from a worker thread the
            // same work is posted to the main handler, because views may only be touched on the
            // main thread.
            action.invoke(context);
        } else {
            MainThread.mainHandler.post(new ContextRunnable(context, action));
        }
    }

    @Override
    public final void onError() {
        Log.e("CURSOR", "FAILED");
    }

    /** Orders albums by name. */
    public static final class AlbumNameComparator implements Comparator<Album> {
        @Override
        public final int compare(Album first, Album second) {
            return ComparisonsKt.compareValues(first.name, second.name);
        }
    }

    /** Orders images by file modification time, newest first. */
    public static final class NewestFirstComparator implements Comparator<GalleryImage> {
        @Override
        public final int compare(GalleryImage first, GalleryImage second) {
            // The arguments are compared in reverse, second against first, so a larger time sorts
            // earlier: first modified at 200 and second at 100 gives compareValues(100, 200) < 0,
            // which puts first ahead. A missing file reports 0 and sorts last.
            Long secondModified = new File(second.path).lastModified();
            return ComparisonsKt.compareValues(secondModified, new File(first.path).lastModified());
        }
    }

    public static final class ShowImagesAction extends Lambda implements Function0 {
        public final PhotoPickerFragment picker;

        public ShowImagesAction(PhotoPickerFragment picker) {
            super(0);
            this.picker = picker;
        }

        @Override
        public final Object invoke() {
            // The grid gets the picker's layout manager before its adapter is set.
            RecyclerView imageList = (FastScrollRecyclerView) picker.findView(R.id.mPicker_recyclerView);
            imageList.setLayoutManager(picker.layoutManager);
            ((RecyclerView) picker.findView(R.id.albumsrecyclerview))
                    .setAdapter(new AlbumAdapter(new ArrayList<Album>(), picker));
            // The grid setting is read from the host, so appContext() must return a PickerActivity
            // or this cast throws.
            ImageGridAdapter adapter = new ImageGridAdapter(
                    picker.photos,
                    0,
                    ((PickerActivity) picker.appContext()).gridSetting,
                    2,
                    null);
            // Click handlers are attached before the adapter is given to the grid.
            adapter.onImageClick = new ImageClickHandler(picker);
            adapter.onCameraClick = new CameraClickHandler(picker);
            ((FastScrollRecyclerView) picker.findView(R.id.mPicker_recyclerView)).setAdapter(adapter);

            ((TextView) picker.findView(R.id.tvAlbumPicker_name))
                    .setOnClickListener(new ActionClickListener2(picker, 4));
            ((FrameLayout) picker.findView(R.id.backgroundAlbumsrecyclerview))
                    .setOnClickListener(new DismissClickListener(picker, 2));
            return Unit.INSTANCE;
        }
    }
}
