/*
 * Bridges the album adapter's camera-cell tap to the photo picker fragment's onCameraClick
 * listener, passing Unit on.
 */
package app.gallery.adapter;

import kotlin.jvm.internal.Intrinsics;

import app.gallery.ui.PhotoPickerFragment;

/**
 * Runs for the grid's leading cell, the camera. It forwards to the fragment's onCameraClick and
 * ignores a null listener.
 */
public final class CameraCellCallback extends kotlin.jvm.internal.Lambda implements kotlin.jvm.functions.Function1 {
    public final AlbumAdapter adapter;

    public CameraCellCallback(AlbumAdapter albumAdapter) {
        super(1);
        this.adapter = albumAdapter;
    }

    @Override
    public final Object invoke(Object obj) {
        // A null argument throws NullPointerException, and one that is not Unit throws
        // ClassCastException from the cast.
        Intrinsics.checkNotNullParameter((kotlin.Unit) obj, "it");
        // The listener is read at tap time, so one set after the adapter was built still receives
        // the tap; a fragment that is not a PhotoPickerFragment throws ClassCastException.
        kotlin.jvm.functions.Function1 function1 = ((PhotoPickerFragment) this.adapter.getFragment()).onCameraClick;
        if (function1 != null) {
            function1.invoke(kotlin.Unit.INSTANCE);
        }
        return kotlin.Unit.INSTANCE;
    }
}
