/*
 * Links the add-text dialog to the collage view. Typed text becomes a new TextSticker, built from
 * the StickerInfo and added to the view, and an empty result may close the screen.
 */
package app.callbacks;

import com.fenrofen.photosdk.activity.CollagePhotoActivity;

import editor.AddTextDialog;
import editor.StickerInfo;
import sticker.core.TextSticker;

public final class CollageTextListener implements AddTextDialog.Listener {
  public final CollagePhotoActivity activity;

  @Override
  public final void onNoText() {
    // Leaves the screen through onBackPressed only when the collage view has no stickers left.
    if (activity.collageView.getStickers().isEmpty()) {
      activity.onBackPressed();
    }
  }

  public CollageTextListener(CollagePhotoActivity activity) {
    this.activity = activity;
  }

  @Override
  public final void onTextTyped(StickerInfo sticker) {
    // Every selection adds a new sticker, so choosing the same one twice adds two.
    activity.collageView.addSticker(new TextSticker(activity.getApplicationContext(),
            sticker));
  }
}
