package app.gallery.ui2;

import kotlin.jvm.internal.Intrinsics;

import java.util.Objects;

import threading.ArgRunnable;
import threading.AsyncRunner;
import threading.MainThread;
import threading.PrintThrowable;
import threading.WeakHolder;

/**
 * Background step of the album thumbnail load. It hands AlbumThumbnailLoader to the main thread
 * only while the weak reference still holds the adapter.
 */
public final class AlbumLoadTask extends kotlin.jvm.internal.Lambda implements kotlin.jvm.functions.Function1 {
    public final AlbumAdapter adapter;
    public final int position;
    public final AlbumAdapter.AlbumHolder holder;

    public AlbumLoadTask(AlbumAdapter albumAdapter, int position, AlbumAdapter.AlbumHolder holder) {
        super(1);
        this.adapter = albumAdapter;
        this.position = position;
        this.holder = holder;
    }

    @Override
    public final Object invoke(Object obj) {
        WeakHolder weakHolder = (WeakHolder) obj;
        AlbumThumbnailLoader albumThumbnailLoader = new AlbumThumbnailLoader(this.adapter, this.position, this.holder);
        PrintThrowable printThrowable = AsyncRunner.errorHandler;
        Object obj2 = weakHolder.ref.get();
        // If the adapter has been collected, no thumbnail is loaded.
        if (obj2 != null) {
            Objects.requireNonNull(MainThread.INSTANCE);
            // run directly on the main thread, otherwise post to it
            if (Intrinsics.areEqual(MainThread.mainThread, Thread.currentThread())) {
                albumThumbnailLoader.invoke(obj2);
            } else {
                MainThread.mainHandler.post(new ArgRunnable(albumThumbnailLoader, obj2));
            }
        }
        return kotlin.Unit.INSTANCE;
    }
}
