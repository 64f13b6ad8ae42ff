/*
 * Boxes one final int so this header index has its own type.
 */
package headers;

/** Header number index of the first category of the item lists that AppUtils.buildFontItems builds. */
public final class FirstCategoryHeader {
    public final int index;

    public FirstCategoryHeader(int index) {
        this.index = index;
    }
}
