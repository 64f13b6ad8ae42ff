/*
 * Carries a single final int so this header index stays apart from the others.
 */
package headers;

/** Header number index of the seventh category of the item lists that AppUtils.buildFontItems builds. */
public final class SeventhCategoryHeader {
    public final int index;

    public SeventhCategoryHeader(int index) {
        this.index = index;
    }
}
