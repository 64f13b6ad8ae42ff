/*
 * Holds one int, fixed at construction, typed as this header's index.
 */
package headers;

/** Header number index of the second category of the item lists that AppUtils.buildFontItems builds. */
public final class SecondCategoryHeader {
    public final int index;

    public SecondCategoryHeader(int index) {
        this.index = index;
    }
}
