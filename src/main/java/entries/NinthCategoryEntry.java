/*
 * Carries a single final int as a distinct type for this index.
 */
package entries;

/** Entry number index of the ninth category of the item lists that AppUtils.buildFontItems builds. */
public final class NinthCategoryEntry {
    public final int index;

    public NinthCategoryEntry(int index) {
        this.index = index;
    }
}
