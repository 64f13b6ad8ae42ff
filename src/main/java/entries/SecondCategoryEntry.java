/*
 * Boxes one int, fixed at construction, as a separate index type.
 */
package entries;

/** Entry number index of the second category of the item lists that AppUtils.buildFontItems builds. */
public final class SecondCategoryEntry {
    public final int index;

    public SecondCategoryEntry(int index) {
        this.index = index;
    }
}
