/*
 * Fills a grid cell in two steps. On the calling thread it picks the cell's image and checks that
 * its file exists. It then posts the view updates to the main thread, which sets the checkbox and
 * then either the camera icon or a Glide thumbnail.
 */
package app.gallery.adapter;

import android.view.View;

import com.bumptech.glide.Glide;
import com.bumptech.glide.request.RequestOptions;

import java.io.File;

import kotlin.Unit;
import kotlin.jvm.internal.Lambda;
import kotlin.jvm.functions.Function1;
import model.GalleryImage;
import remove.backgroundchanger.photoeditor.R;
import threading.ArgRunnable;
import threading.MainThread;
import threading.WeakHolder;

/**
 * Background step of a grid cell: on the main thread, cell 0 shows the camera and the others load
 * their photo's thumbnail (a photo whose file is gone is shown dimmed and cannot be picked).
 */
public final class ImageThumbnailLoader extends Lambda implements Function1 {
    public final ImageGridAdapter adapter;
    public final int position;
    public final ImageGridAdapter.ImageHolder holder;

    public ImageThumbnailLoader(ImageGridAdapter adapter, int position, ImageGridAdapter.ImageHolder holder) {
        super(1);
        this.adapter = adapter;
        this.position = position;
        this.holder = holder;
    }

    @Override
    public Object invoke(Object obj) {
        // A cleared weak reference ends the step without posting anything.
        if (((WeakHolder) obj).ref.get() == null) {
            return Unit.INSTANCE;
        }
        // Position 0 is the camera cell; position 5 shows images.get(4).
        final GalleryImage image = position == 0 ? null : adapter.images.get(position - 1);
        // The file check runs here, before the post, so the disk is not touched on the main
        // thread; the camera cell counts as existing.
        final boolean exists = image == null || new File(image.path).exists();
        MainThread.mainHandler.post(new ArgRunnable(ignored -> {
            // INVISIBLE rather than GONE keeps the checkbox's space, so a cell's layout does not
            // change with selection.
            holder.checkbox.setVisibility(image != null && image.selected ? View.VISIBLE : View.INVISIBLE);
            if (image == null) {
                holder.image.setImageResource(R.drawable.ic_camera);
                return Unit.INSTANCE;
            }
            Glide.with(holder.image).load(new File(image.path)).apply(new RequestOptions().centerCrop())
                    .listener(new ImageLoadCallback(holder)).into(holder.image);
            // A missing file still goes to Glide, but it is dimmed to 30% opacity and disabled so
            // it cannot be picked.
            holder.image.setAlpha(exists ? 1f : 0.3f);
            holder.image.setEnabled(exists);
            return Unit.INSTANCE;
        }, null));
        return Unit.INSTANCE;
    }
}
