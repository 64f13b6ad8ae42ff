/*
 * Boxes one final int so this index travels as its own type.
 */
package entries;

/** Entry number index of the fifth category of the item lists that AppUtils.buildFontItems builds. */
public final class FifthCategoryEntry {
    public final int index;

    public FifthCategoryEntry(int index) {
        this.index = index;
    }
}
