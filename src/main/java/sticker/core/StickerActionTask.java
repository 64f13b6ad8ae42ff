/*
 * Defers a sticker action as a Runnable: run passes the sticker captured at construction to the
 * handler's handleStickerAction, with the action id always 1.
 */
package sticker.core;

import sticker.StickerView;

public final class StickerActionTask implements Runnable
{
    public final StickerView handler;
    public final Sticker sticker;
    public final int actionId;

    @Override
    public final void run()
    {
        this.handler.handleStickerAction(this.sticker, this.actionId);
    }

    public StickerActionTask(final StickerView handler, final Sticker sticker)
    {
        this.handler = handler;
        this.sticker = sticker;
        this.actionId = 1;
    }
}
