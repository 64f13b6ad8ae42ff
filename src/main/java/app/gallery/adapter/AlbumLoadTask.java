/*
 * Callback given to AsyncRunner.submitWeak. When invoked with a WeakHolder, it builds an
 * AlbumThumbnailLoader for the captured position and holder and runs it with the holder's referent
 * on the main thread.
 */
package app.gallery.adapter;

import kotlin.jvm.internal.Intrinsics;


import threading.ArgRunnable;
import threading.MainThread;
import threading.WeakHolder;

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
        // The argument must be a WeakHolder, or the cast throws.
        WeakHolder weakHolder = (WeakHolder) obj;
        AlbumThumbnailLoader albumThumbnailLoader = new AlbumThumbnailLoader(this.adapter, this.position, this.holder);
        Object target = weakHolder.ref.get();
        // If the referent has already been cleared, nothing is loaded and Unit is still returned.
        if (target != null) {
            // run directly on the main thread, otherwise post to it
            if (Intrinsics.areEqual(MainThread.mainThread, Thread.currentThread())) {
                albumThumbnailLoader.invoke(target);
            } else {
                MainThread.mainHandler.post(new ArgRunnable(albumThumbnailLoader, target));
            }
        }
        return kotlin.Unit.INSTANCE;
    }
}
