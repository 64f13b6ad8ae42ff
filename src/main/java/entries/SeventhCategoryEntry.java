/*
 * Wraps one immutable int so this index keeps its own type.
 */
package entries;

/** Entry number index of the seventh category of the item lists that AppUtils.buildFontItems builds. */
public final class SeventhCategoryEntry {
    public final int index;

    public SeventhCategoryEntry(int index) {
        this.index = index;
    }
}
