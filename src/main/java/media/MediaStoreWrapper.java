/*
 * Keeps one untyped holder reference, fixed at construction, for later reporting.
 */
package media;

/** The MediaStore access of a photo picker; holder is the PickerHolder it reports to. */
public final class MediaStoreWrapper {
    public final Object holder;

    public MediaStoreWrapper(Object holder) {
        this.holder = holder;
    }
}
