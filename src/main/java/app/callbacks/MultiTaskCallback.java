/*
 * Callback object used through three interfaces: as an ObservableOnSubscribe it decodes an image
 * file and sets it as the device wallpaper, as a NonNullConsumer it passes a parse result to one
 * of five VAST parser helpers picked by kind, and as an event invoker it forwards to one of two
 * static helpers. target and data are cast per use, so each instance must be built with the types
 * its kind and path expect.
 */
package app.callbacks;

import android.app.WallpaperManager;
import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;

import com.fenrofen.photosdk.activity.MyPhotoAlbumActivity;
import com.applovin.exoplayer2.am;
import com.smaato.sdk.video.fi.NonNullConsumer;
import com.smaato.sdk.video.vast.model.Ad;
import com.smaato.sdk.video.vast.model.Creative;
import com.smaato.sdk.video.vast.model.Extension;
import com.smaato.sdk.video.vast.model.InLine;
import com.smaato.sdk.video.vast.model.Linear;
import com.smaato.sdk.video.vast.parser.AdParser;
import com.smaato.sdk.video.vast.parser.CreativeParser;
import com.smaato.sdk.video.vast.parser.ExtensionParser;
import com.smaato.sdk.video.vast.parser.InLineParser;
import com.smaato.sdk.video.vast.parser.LinearParser;
import com.smaato.sdk.video.vast.parser.ParseResult;

import io.reactivex.ObservableEmitter;
import io.reactivex.ObservableOnSubscribe;

import java.io.File;
import java.io.IOException;
import java.util.List;

public final class MultiTaskCallback implements ObservableOnSubscribe, com.applovin.exoplayer2.l.p_2.a_2, NonNullConsumer {
  public final int kind;
  public final Object target;
  public final Object data;

  // Sets the image file as wallpaper, then signals the emitter.
  @Override
  public final void subscribe(ObservableEmitter emitter) throws IOException {
    // Requires target to be a MyPhotoAlbumActivity and data a File.
    Context activity = (MyPhotoAlbumActivity) target;
    // kind is not read on this path, so the wallpaper task works with any kind value.
    File file = (File) data;
    BitmapFactory.Options options = new BitmapFactory.Options();
    Bitmap bitmap = BitmapFactory.decodeFile(file.getAbsolutePath(), options);
    // A file that does not decode leaves the wallpaper as it is, and the stream fails.
    if (bitmap == null) {
      throw new IOException("Cannot decode " + file);
    }
    WallpaperManager wallpaperManager = WallpaperManager.getInstance(activity.getApplicationContext());
    // The current wallpaper is cleared before the new bitmap is set; an IOException from either
    // call also ends the stream with an error.
    wallpaperManager.clear();
    wallpaperManager.setBitmap(bitmap);
    ObservableEmitter createEmitter = emitter;
    // Emits one TRUE and then completes, so the subscriber's success callback runs once per
    // subscription.
    createEmitter.onNext(Boolean.TRUE);
    createEmitter.onComplete();
  }

  public MultiTaskCallback(Object target, Object data, int kind) {
    this.kind = kind;
    this.target = target;
    this.data = data;
  }

  @Override
  public final void accept(Object val) {
    // Kinds 3 to 6 pick the Ad, Creative, Extension and InLine parsers; every other value,
    // including 0 to 2, goes to the Linear parser, so target must then be a Linear.Builder.
    switch (kind) {
      case 3: {
        AdParser.e((Ad.Builder) target, (List) data, (ParseResult) val);
        break;
      }
      case 4: {
        CreativeParser.e((Creative.Builder) target, (List) data, (ParseResult) val);
        break;
      }
      case 5: {
        ExtensionParser.c((Extension.Builder) target, (List) data, (ParseResult) val);
        break;
      }
      case 6: {
        InLineParser.f((InLine.Builder) target, (List) data, (ParseResult) val);
        break;
      }
      default: {
        LinearParser.f((Linear.Builder) target, (List) data, (ParseResult) val);
        break;
      }
    }
  }

  @Override
  public final void invoke(Object method) {
    // Kind 1 calls helper G and every other kind calls k, each with target, data and the passed
    // object; the type data must have differs between the two.
    switch (kind) {
      case 1: {
        com.applovin.exoplayer2.a.a_2.G((com.applovin.exoplayer2.a.b_2.a_2) target,
                (com.applovin.exoplayer2.c.e_2) data, (com.applovin.exoplayer2.a.b_2) method);
        break;
      }
      default: {
        com.applovin.exoplayer2.a.a_2.k((com.applovin.exoplayer2.a.b_2.a_2) target, (am) data,
                (com.applovin.exoplayer2.a.b_2) method);
        break;
      }
    }
  }
}
