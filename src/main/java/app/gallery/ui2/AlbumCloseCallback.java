package app.gallery.ui2;

import kotlin.jvm.internal.Intrinsics;

import app.gallery.ui.PhotoPickerFragment;

/**
 * Runs for the grid's leading cell. It forwards to the fragment's onPermissionGranted and ignores
 * a null listener.
 */
public final class AlbumCloseCallback extends k8.i_2 implements j8.l_2 {
    public final AlbumAdapter adapter;

    public AlbumCloseCallback(AlbumAdapter albumAdapter) {
        super(1);
        this.adapter = albumAdapter;
    }

    @Override
    public final Object invoke(Object obj) {
        Intrinsics.checkNotNullParameter((a8.l_2) obj, "it");
        j8.l_2 function1 = ((PhotoPickerFragment) this.adapter.getFragment()).onPermissionGranted;
        if (function1 != null) {
            function1.invoke(a8.l_2.a);
        }
        return a8.l_2.a;
    }
}
