/*
 * Wraps one final int, giving this header index a distinct type.
 */
package headers;

/** Header number index of the third category of the item lists that AppUtils.buildFontItems builds. */
public final class ThirdCategoryHeader {
    public final int index;

    public ThirdCategoryHeader(int index) {
        this.index = index;
    }
}
