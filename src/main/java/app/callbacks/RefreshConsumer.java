/*
 * RxJava consumer that ignores the emitted value and only tells the album activity to hide its
 * loading state.
 */
package app.callbacks;

import com.fenrofen.photosdk.activity.MyPhotoAlbumActivity;

public final class RefreshConsumer implements io.reactivex.functions.Consumer {
  public final MyPhotoAlbumActivity activity;

  @Override
  public final void accept(Object object) throws Exception {
    activity.hideLoading();
  }

  public RefreshConsumer(MyPhotoAlbumActivity activity) {
    this.activity = activity;
  }
}
