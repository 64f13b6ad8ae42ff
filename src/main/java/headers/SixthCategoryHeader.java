/*
 * Boxes one immutable int as its own header index type.
 */
package headers;

/** Header number index of the sixth category of the item lists that AppUtils.buildFontItems builds. */
public final class SixthCategoryHeader {
    public final int index;

    public SixthCategoryHeader(int index) {
        this.index = index;
    }
}
