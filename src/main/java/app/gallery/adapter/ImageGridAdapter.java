/*
 * Shows a grid of gallery images in a RecyclerView with one extra cell ahead of them, and supplies
 * month-and-year labels for a fast-scroll bar. A constructor can narrow the image list to one
 * album. Each bind schedules the thumbnail load through AsyncRunner.submitWeak and wires click,
 * long-click and touch listeners. The long-click and touch listeners share one ObjectRef, so the
 * dialog created on a long press is reachable from the touch listener. onCreateViewHolder records
 * the context that getContext and the long-press dialog depend on.
 */
package app.gallery.adapter;

import kotlin.jvm.internal.Intrinsics;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import remove.backgroundchanger.photoeditor.R;
import com.picker.gallery.utils.SquareLayout;
import com.picker.gallery.utils.scroll.FastScrollRecyclerView;

import java.util.ArrayList;
import java.util.Calendar;
import java.util.Iterator;

import app.callbacks.ActionTouchListener;
import model.GalleryImage;
import threading.AsyncRunner;

public final class ImageGridAdapter extends RecyclerView.Adapter implements FastScrollRecyclerView.SectionedAdapter {
    public Context context;
    public ArrayList<GalleryImage> images = new ArrayList<>();
    public kotlin.jvm.functions.Function1<? super GalleryImage, kotlin.Unit> onImageClick;
    public kotlin.jvm.functions.Function1<? super kotlin.Unit, kotlin.Unit> onCameraClick;

    public static final class ImageHolder extends RecyclerView.ViewHolder {
        public ImageView image;
        public ImageView checkbox;
        public final FrameLayout frame;

        public ImageHolder(View view) {
            super(view);
            this.image = (ImageView) view.findViewById(R.id.image);
            this.checkbox = (ImageView) view.findViewById(R.id.checkbox);
            SquareLayout squareLayout = (SquareLayout) view.findViewById(R.id.squareLayout);
            this.frame = (FrameLayout) view.findViewById(R.id.frame);
            TextView textView = (TextView) view.findViewById(R.id.tvCameraLabel);
        }
    }

    public ImageGridAdapter() {
        new ArrayList<>();
    }

    /**
     * Kotlin default-argument constructor: mask bit 1 swaps in an empty list for arrayList, and
     * bit 2 forces filter to 0. The third int and the marker are ignored.
     */
    public ImageGridAdapter(ArrayList arrayList, int filter, int unused, int mask, kotlin.jvm.internal.DefaultConstructorMarker marker) {
        this();
        ArrayList<GalleryImage> imageList = (mask & 1) != 0 ? new ArrayList<>() : arrayList;
        if ((mask & 2) != 0) {
            filter = 0;
        }
        Intrinsics.checkNotNullParameter(imageList, "imageList");
        // A filter of 0 keeps the caller's list itself. Any other value copies only the images
        // whose albumId equals it; for example, filter 7 over albumIds 7, 3, 7 leaves two images.
        if (filter == 0) {
            this.images = imageList;
            return;
        }
        ArrayList<GalleryImage> arrayList2 = new ArrayList<>();
        Iterator<GalleryImage> it = imageList.iterator();
        while (it.hasNext()) {
            GalleryImage next = it.next();
            if (next.albumId == filter) {
                arrayList2.add(next);
            }
        }
        Iterator<GalleryImage> it2 = arrayList2.iterator();
        while (it2.hasNext()) {
            this.images.add(it2.next());
        }
    }

    /**
     * Throws an uninitialized-property exception named ctx if no holder has been created yet.
     */
    public final Context getContext() {
        Context context2 = this.context;
        if (context2 != null) {
            return context2;
        }
        Intrinsics.throwUninitializedPropertyAccessException("ctx");
        throw null;
    }

    /**
     * An empty image list still yields one item.
     */
    @Override
    public final int getItemCount() {
        // one extra leading cell before the images
        return this.images.size() + 1;
    }

    @Override
    public final void onBindViewHolder(RecyclerView.ViewHolder viewHolder, int position) {
        ImageHolder imageHolder = (ImageHolder) viewHolder;
        // ImageThumbnailLoader receives the raw adapter position, which includes the leading cell.
        AsyncRunner.submitWeak(this, new ImageThumbnailLoader(this, position, imageHolder));
        imageHolder.image.setOnClickListener(new PickerClickListener(position, this, 0));
        // A fresh ObjectRef is made on each bind. ImageLongClickListener stores the dialog it
        // creates in it, and ActionTouchListener receives the same ref, so both reach the dialog
        // from this cell's latest long press.
        kotlin.jvm.internal.Ref.ObjectRef dialogHolder = new kotlin.jvm.internal.Ref.ObjectRef<>();
        imageHolder.image.setOnLongClickListener(new ImageLongClickListener(dialogHolder, this, position));
        imageHolder.image.setOnTouchListener(new ActionTouchListener(dialogHolder, 3));
    }

    @Override
    public final RecyclerView.ViewHolder onCreateViewHolder(ViewGroup viewGroup, int viewType) {
        // Stores the parent's context for getContext; every new holder overwrites it.
        this.context = viewGroup.getContext();
        View inflate = LayoutInflater.from(viewGroup.getContext()).inflate(R.layout.image_grid_item, viewGroup, false);
        return new ImageHolder(inflate);
    }

    /**
     * With an empty image list, the lookup at index 0 throws IndexOutOfBoundsException.
     */
    @Override
    public final String getSectionName(int position) {
        String month;
        // Position 0 is the camera cell, so images are one position back. dateAdded is parsed as seconds, e.g. "1600000000" becomes 1600000000000 ms. A
        // non-numeric value throws NumberFormatException.
        long millis = Long.parseLong(this.images.get(Math.max(position - 1, 0)).dateAdded) * 1000L;
        // Calendar.getInstance uses the device's default time zone, so a timestamp near a month
        // boundary can fall in different months on different devices.
        Calendar calendar = Calendar.getInstance();
        calendar.setTimeInMillis(millis);
        // Calendar.MONTH is zero-based, so 0 maps to January and 11 to December. For example,
        // 1600000000 seconds falls in September 2020 in UTC, giving "September, 2020".
        switch (calendar.get(Calendar.MONTH)) {
            case 0:
                month = "January";
                break;
            case 1:
                month = "February";
                break;
            case 2:
                month = "March";
                break;
            case 3:
                month = "April";
                break;
            case 4:
                month = "May";
                break;
            case 5:
                month = "June";
                break;
            case 6:
                month = "July";
                break;
            case 7:
                month = "August";
                break;
            case 8:
                month = "September";
                break;
            case 9:
                month = "October";
                break;
            case 10:
                month = "November";
                break;
            case 11:
                month = "December";
                break;
            default:
                month = "";
                break;
        }
        // Result is the month name, a comma, then the year.
        return month + ", " + calendar.get(Calendar.YEAR);
    }
}
