/*
 * Wraps a single immutable int as a distinct header index type.
 */
package headers;

/** Header number index of the fourth category of the item lists that AppUtils.buildFontItems builds. */
public final class FourthCategoryHeader {
    public final int index;

    public FourthCategoryHeader(int index) {
        this.index = index;
    }
}
