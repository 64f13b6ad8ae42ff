/*
 * Loads one album's cover into a holder's thumbnail with Glide, center-cropped, showing
 * ic_album_placeholder until the image arrives.
 */
package app.gallery.adapter;

import kotlin.jvm.internal.Intrinsics;

import com.bumptech.glide.Glide;
import remove.backgroundchanger.photoeditor.R;

public final class AlbumThumbnailLoader extends kotlin.jvm.internal.Lambda implements kotlin.jvm.functions.Function1 {
    public final AlbumAdapter adapter;
    public final int position;
    public final AlbumAdapter.AlbumHolder holder;

    public AlbumThumbnailLoader(AlbumAdapter albumAdapter, int position, AlbumAdapter.AlbumHolder holder) {
        super(1);
        this.adapter = albumAdapter;
        this.position = position;
        this.holder = holder;
    }

    @Override
    public final Object invoke(Object obj) {
        // The argument must be the AlbumAdapter referent: any other type fails the cast, and null
        // fails the check.
        Intrinsics.checkNotNullParameter((AlbumAdapter) obj, "it");
        // getFragment ties the request to the adapter's fragment and throws if none was set. The
        // position is the one captured at bind time.
        Glide.with(this.adapter.getFragment()).load(this.adapter.albums.get(this.position).coverPath).apply(new com.bumptech.glide.request.RequestOptions().centerCrop().placeholder(R.drawable.ic_album_placeholder)).into(this.holder.thumbnail);
        return kotlin.Unit.INSTANCE;
    }
}
