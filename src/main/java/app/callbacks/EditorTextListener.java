/*
 * Turns the add-text dialog's answers into changes on the photo editor: typed text becomes a new
 * text sticker on its sticker view.
 */
package app.callbacks;

import com.fenrofen.photosdk.activity.EditorPhotoActivity;

import editor.StickerInfo;
import editor.AddTextDialog;
import sticker.core.TextSticker;

/** The editor's add-text answers: a typed text becomes a text sticker; none, on an editor without stickers, goes back. */
public final class EditorTextListener implements AddTextDialog.Listener {
    public final EditorPhotoActivity activity;

    public EditorTextListener(EditorPhotoActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onNoText() {
        // With at least one sticker already placed, an empty answer does nothing and the editor
        // stays open.
        if (activity.stickerView.getStickers().isEmpty()) {
            activity.onBackPressed();
        }
    }

    @Override
    public void onTextTyped(StickerInfo sticker) {
        activity.stickerView.addSticker(new TextSticker(activity.getApplicationContext(), sticker));
    }
}
