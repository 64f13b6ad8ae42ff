/*
 * Runs off the main thread after a long press on a grid cell. It finds the pressed photo's path,
 * then posts to the main thread a Glide load of that file into the preview dialog's ivPreview.
 */
package app.gallery.adapter;

import android.app.Dialog;
import android.widget.ImageView;

import com.bumptech.glide.Glide;

import java.io.File;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Lambda;
import kotlin.jvm.internal.Ref;
import threading.ArgRunnable;
import threading.MainThread;
import threading.WeakHolder;

/** Background step of a long press: the photo, large, in the preview dialog. */
public final class ImageLongPressTask extends Lambda implements Function1 {
    public final ImageGridAdapter adapter;
    public final int position;
    /**
     * Holds the dialog. It is read on the main thread when the post runs, so a dialog assigned
     * after this task starts is still found.
     */
    public final Ref.ObjectRef dialogHolder;

    public ImageLongPressTask(ImageGridAdapter adapter, int position, Ref.ObjectRef dialogHolder) {
        super(1);
        this.adapter = adapter;
        this.position = position;
        this.dialogHolder = dialogHolder;
    }

    @Override
    public Object invoke(Object obj) {
        // A cleared weak reference ends the task; position 0 is the camera cell, which has no
        // photo to preview.
        if (((WeakHolder) obj).ref.get() == null || position == 0) {
            return Unit.INSTANCE;
        }
        // Grid positions are one ahead of the image list because of the camera cell: position 3
        // shows images.get(2).
        String path = adapter.images.get(position - 1).path;
        MainThread.mainHandler.post(new ArgRunnable(ignored -> {
            Dialog dialog = (Dialog) dialogHolder.element;
            // No dialog yet, or a dialog without ivPreview, skips the load.
            ImageView preview = dialog == null ? null : dialog.findViewById(remove.backgroundchanger.photoeditor.R.id.ivPreview);
            if (preview != null) {
                Glide.with(preview).load(new File(path)).into(preview);
            }
            return Unit.INSTANCE;
        }, null));
        return Unit.INSTANCE;
    }
}
