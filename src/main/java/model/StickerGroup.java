/*
 * Immutable pair of a drawable resource id and a list of asset paths; the list reference is stored
 * as given.
 */
package model;

import java.util.List;

/** One tab of the editor's sticker panel: its icon and the asset paths of its stickers. */
public final class StickerGroup {
    public final int iconRes;
    public final List<String> stickerPaths;

    public StickerGroup(int iconRes, List<String> stickerPaths) {
        this.iconRes = iconRes;
        this.stickerPaths = stickerPaths;
    }
}
