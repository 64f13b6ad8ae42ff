/*
 * Runnable that makes one deferred call chosen by kind, casting target to the type that kind
 * needs. Kind 0 slides all six collage panels down, 1 starts a MediaCodec, 4 activates a search
 * text holder, and 2 and 5 pass the target to a static helper of a library class.
 */
package app.callbacks;

import android.media.MediaCodec;

import com.fenrofen.photosdk.activity.CollagePhotoActivity;
import com.smaato.sdk.nativead.viewmodel.NativeAdViewModel;
import com.smaato.sdk.video.vast.widget.VastVideoPlayerView;

import search.SearchTextHolder;

public final class DeferredAction implements Runnable {
  public final int kind;
  public final Object target;

  @Override
  public final void run() {
    switch (kind) {
      case 0: {
        CollagePhotoActivity activity = (CollagePhotoActivity) target;
        activity.slideDown(activity.menuPanel);
        activity.slideDown(activity.layoutPanel);
        activity.slideDown(activity.borderPanel);
        activity.slideDown(activity.ratioPanel);
        activity.slideDown(activity.backgroundPanel);
        activity.slideDown(activity.stickerPanel);
        break;
      }
      case 1: {
        ((MediaCodec) target).start();
        break;
      }
      case 2: {
        com.applovin.exoplayer2.m.a.i_2.a((com.applovin.exoplayer2.m.a.i_2) target);
        break;
      }
      case 4: {
        ((SearchTextHolder) target).setActive(true);
        break;
      }
      case 5: {
        NativeAdViewModel.b((NativeAdViewModel) target);
        break;
      }
      // Kind 3 and any unlisted value land here, so target must then be a VastVideoPlayerView or
      // the cast throws.
      default: {
        VastVideoPlayerView.a((VastVideoPlayerView) target);
        break;
      }
    }
  }

  public DeferredAction(Object target, int kind) {
    this.kind = kind;
    this.target = target;
  }
}
