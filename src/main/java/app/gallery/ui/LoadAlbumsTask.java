/*
 * Starts loading the gallery. It resets the picker's album list, installs an ImagesLoadedHandler
 * as the picker's listener and then hands LoadImagesTask to a background runner with the given
 * weak context. The listener is set first because the load task fetches it when it finishes.
 */
package app.gallery.ui;

import java.util.ArrayList;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Lambda;
import model.Album;
import threading.AsyncRunner;
import threading.WeakHolder;

public final class LoadAlbumsTask extends Lambda implements Function1 {
    public final PhotoPickerFragment picker;

    public LoadAlbumsTask(PhotoPickerFragment picker) {
        super(1);
        this.picker = picker;
    }

    @Override
    public final Object invoke(Object o) {
        WeakHolder asyncContext = (WeakHolder) o;
        PhotoPickerFragment picker = this.picker;
        picker.albums = new ArrayList<Album>();
        picker.listener = new ImagesLoadedHandler(picker);
        AsyncRunner.submitWeak(asyncContext, new LoadImagesTask(this.picker));
        return Unit.INSTANCE;
    }
}
