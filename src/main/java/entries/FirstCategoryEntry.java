/*
 * Wraps a single int, set once, giving this index a type of its own.
 */
package entries;

/** Entry number index of the first category of the item lists that AppUtils.buildFontItems builds. */
public final class FirstCategoryEntry {
    public final int index;

    public FirstCategoryEntry(int index) {
        this.index = index;
    }
}
