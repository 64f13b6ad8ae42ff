/*
 * Holds one immutable int so this index cannot be mixed with others.
 */
package entries;

/** Entry number index of the fourth category of the item lists that AppUtils.buildFontItems builds. */
public final class FourthCategoryEntry {
    public final int index;

    public FourthCategoryEntry(int index) {
        this.index = index;
    }
}
