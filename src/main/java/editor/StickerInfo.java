/*
 * Immutable pair of a text sticker's string and colour, passed from AddTextDialog to its listener.
 */
package editor;

/** A text sticker as the add-text dialog made it: its text and colour. */
public final class StickerInfo {
    public final String text;
    public final int textColor;

    public StickerInfo(String text, int textColor) {
        this.text = text;
        this.textColor = textColor;
    }
}
