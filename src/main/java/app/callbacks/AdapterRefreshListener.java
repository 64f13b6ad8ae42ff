/*
 * Forwards the album adapter's refresh callback to the album activity, so a refresh the adapter
 * asks for runs the activity's own refresh().
 */
package app.callbacks;

import com.fenrofen.photosdk.activity.MyPhotoAlbumActivity;

import adapter.PhotoAlbumAdapter;

public final class AdapterRefreshListener implements PhotoAlbumAdapter.OnRefreshListener {
  public final MyPhotoAlbumActivity activity;

  @Override
  public final void onRefresh() {
    activity.refresh();
  }

  public AdapterRefreshListener(MyPhotoAlbumActivity activity) {
    this.activity = activity;
  }
}
