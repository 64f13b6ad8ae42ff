/*
 * Holds a single final int, giving this index a distinct type.
 */
package entries;

/** Entry number index of the sixth category of the item lists that AppUtils.buildFontItems builds. */
public final class SixthCategoryEntry {
    public final int index;

    public SixthCategoryEntry(int index) {
        this.index = index;
    }
}
