/*
 * Carries one int, set once, as its own index type.
 */
package entries;

/** Entry number index of the third category of the item lists that AppUtils.buildFontItems builds. */
public final class ThirdCategoryEntry {
    public final int index;

    public ThirdCategoryEntry(int index) {
        this.index = index;
    }
}
