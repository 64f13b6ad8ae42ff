package app.callbacks;

import com.fenrofen.photosdk.activity.EditorPhotoActivity;

import editor.StickerInfo;
import progress.ProgressTracker;
import sticker.core.StickerAction;

/** The editor's add-text answers: a typed text becomes a text sticker; none, on an editor without stickers, goes back. */
public final class EditorSettingsListener implements ProgressTracker.Listener {
    public final EditorPhotoActivity activity;

    public EditorSettingsListener(EditorPhotoActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onStickersEmpty() {
        if (activity.stickerView.getStickers().isEmpty()) {
            activity.onBackPressed();
        }
    }

    @Override
    public void onStickerSelected(StickerInfo sticker) {
        activity.stickerView.addSticker(new StickerAction(activity.getApplicationContext(), sticker));
    }
}
