/*
 * Immutable holder of one int, the entry number index, set at construction.
 */
package entries;

/** Entry number index of the eighth category of the item lists that AppUtils.buildFontItems builds. */
public final class EighthCategoryEntry {
    public final int index;

    public EighthCategoryEntry(int index) {
        this.index = index;
    }
}
