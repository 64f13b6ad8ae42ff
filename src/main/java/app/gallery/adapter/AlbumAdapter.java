/*
 * Shows a list of albums as RecyclerView rows, each with a title, an image count, a selected-image
 * badge and a cover thumbnail. onCreateViewHolder inflates the row and records the parent's
 * context, which onBindViewHolder later needs for fonts. onBindViewHolder fills the texts, then
 * passes the cover load to AsyncRunner.submitWeak through AlbumLoadTask, which in turn runs
 * AlbumThumbnailLoader on the main thread. That loader hands the fragment from the constructor to
 * Glide, so the adapter must be built with the two-argument constructor before any cover loads.
 */
package app.gallery.adapter;

import kotlin.jvm.internal.Intrinsics;

import android.content.Context;
import android.graphics.Typeface;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.RecyclerView;

import java.util.ArrayList;
import java.util.Collection;
import java.util.Iterator;

import model.Album;
import model.GalleryImage;
import remove.backgroundchanger.photoeditor.R;
import threading.AsyncRunner;

public final class AlbumAdapter extends RecyclerView.Adapter {
    public Context context;
    public ArrayList<Album> albums = new ArrayList<>();
    public Fragment fragment;

    public static final class AlbumHolder extends RecyclerView.ViewHolder {
        public ImageView thumbnail;
        public TextView title;
        public TextView count;
        public TextView selectedCount;
        public FrameLayout frame;

        /**
         * Looks up the five child views once per holder. Each checkNotNullExpressionValue throws
         * if the inflated layout lacks that id, so album_item must contain all of them.
         */
        public AlbumHolder(View view) {
            super(view);
            ImageView imageView = (ImageView) view.findViewById(R.id.albumthumbnail);
            Intrinsics.checkNotNullExpressionValue(imageView, "view.albumthumbnail");
            this.thumbnail = imageView;
            TextView textView = (TextView) view.findViewById(R.id.albumtitle);
            Intrinsics.checkNotNullExpressionValue(textView, "view.albumtitle");
            this.title = textView;
            TextView textView2 = (TextView) view.findViewById(R.id.photoscount);
            Intrinsics.checkNotNullExpressionValue(textView2, "view.photoscount");
            this.count = textView2;
            TextView textView3 = (TextView) view.findViewById(R.id.selectedcount);
            Intrinsics.checkNotNullExpressionValue(textView3, "view.selectedcount");
            this.selectedCount = textView3;
            FrameLayout frameLayout = (FrameLayout) view.findViewById(R.id.albumFrame);
            Intrinsics.checkNotNullExpressionValue(frameLayout, "view.albumFrame");
            this.frame = frameLayout;
        }
    }

    /**
     * Leaves fragment null, so any later getFragment call throws; the album list starts empty.
     */
    public AlbumAdapter() {
    }

    /**
     * The caller's list is kept by reference, not copied, so later changes to it show up on the
     * next bind.
     */
    public AlbumAdapter(ArrayList<Album> albums, Fragment fragment) {
        Intrinsics.checkNotNullParameter(albums, "albumList");
        Intrinsics.checkNotNullParameter(fragment, "currentFragment");
        this.albums = albums;
        this.fragment = fragment;
    }

    /**
     * Returns the fragment, or throws an uninitialized-property exception named currentFragment
     * when none was set.
     */
    public final Fragment getFragment() {
        Fragment fragment2 = this.fragment;
        if (fragment2 != null) {
            return fragment2;
        }
        Intrinsics.throwUninitializedPropertyAccessException("currentFragment");
        throw null;
    }

    @Override
    public final int getItemCount() {
        return this.albums.size();
    }

    @Override
    public final void onBindViewHolder(RecyclerView.ViewHolder viewHolder, int position) {
        AlbumHolder albumHolder = (AlbumHolder) viewHolder;
        ArrayList<GalleryImage> images = this.albums.get(position).images;
        // Counts the images whose selected flag is set; an empty list leaves the count at 0. The
        // counted < 0 check catches int wraparound past Integer.MAX_VALUE.
        int selected = 0;
        if (!(images instanceof Collection) || !images.isEmpty()) {
            Iterator<GalleryImage> it = images.iterator();
            int counted = 0;
            while (true) {
                if (it.hasNext()) {
                    if (it.next().selected) {
                        counted++;
                        if (counted < 0) {
                            throw new ArithmeticException("Count overflow has happened.");
                        }
                    }
                } else {
                    selected = counted;
                    break;
                }
            }
        }
        // The badge appears only for a positive count on an album whose id is not 0. For example,
        // 3 of 5 images selected in album 12 shows "3", while the same selection in album 0 hides
        // it.
        if (selected <= 0 || this.albums.get(position).id == 0) {
            albumHolder.selectedCount.setVisibility(View.GONE);
        } else {
            albumHolder.selectedCount.setVisibility(View.VISIBLE);
            albumHolder.selectedCount.setText(String.valueOf(selected));
        }
        albumHolder.title.setText(this.albums.get(position).name);
        albumHolder.count.setText(String.valueOf(this.albums.get(position).images.size()));
        // Only the position and holder are captured here; the cover path is read from albums at
        // that position when the task actually runs.
        AsyncRunner.submitWeak(this, new AlbumLoadTask(this, position, albumHolder));
        albumHolder.frame.setOnClickListener(new ItemClickListener(this, position));
        TextView textView = albumHolder.title;
        // Both text views get the same asset font, created anew on each bind. A null context,
        // meaning onCreateViewHolder never ran, throws an uninitialized-property exception named
        // ctx.
        Context context2 = this.context;
        if (context2 != null) {
            Typeface typeface = Typeface.createFromAsset(context2.getAssets(), "fonts/Muli-Regular.ttf");
            textView.setTypeface(typeface);
            TextView textView2 = albumHolder.count;
            Context context3 = this.context;
            if (context3 != null) {
                Typeface typeface2 = Typeface.createFromAsset(context3.getAssets(), "fonts/Muli-Regular.ttf");
                textView2.setTypeface(typeface2);
                return;
            }
            Intrinsics.throwUninitializedPropertyAccessException("ctx");
            throw null;
        }
        Intrinsics.throwUninitializedPropertyAccessException("ctx");
        throw null;
    }

    @Override
    public final RecyclerView.ViewHolder onCreateViewHolder(ViewGroup viewGroup, int viewType) {
        // Stores the parent's context for the font loading in onBindViewHolder; each new holder
        // overwrites it.
        this.context = viewGroup.getContext();
        View inflate = LayoutInflater.from(viewGroup.getContext()).inflate(R.layout.album_item, viewGroup, false);
        return new AlbumHolder(inflate);
    }
}
