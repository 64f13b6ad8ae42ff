/*
 * Callbacks a sticker handle receives, each given the owning view and the raw event to read
 * positions from.
 */
package sticker.listener;

import android.view.MotionEvent;

import sticker.StickerView;

/** Touch events of a sticker handle, in the order down, move, up. */
public interface StickerActionListener {
    void onActionDown(StickerView stickerView, MotionEvent event);

    void onActionMove(StickerView stickerView, MotionEvent event);

    void onActionUp(StickerView stickerView, MotionEvent event);
}
