/*
 * One entry of the style list: the mask sticker to apply and its preview, given as a drawable id
 * or an asset path; the other stays 0 or null.
 */
package app.splash;

import sticker.core.BitmapSticker;

public final class SplashItem {
    public BitmapSticker mask;
    public int iconRes;
    public String preview;

    public SplashItem(BitmapSticker mask, int iconRes) {
        this.mask = mask;
        this.iconRes = iconRes;
    }

    public SplashItem(BitmapSticker maskSticker, String preview) {
        this.mask = maskSticker;
        this.preview = preview;
    }
}
