/*
 * Pairs a content URI with its MediaStore DATE_ADDED value; both are fixed at construction.
 */
package model;

import android.net.Uri;

/** A photo that the app saved, as MediaStore lists it. */
public final class PhotoItem {
    public final Uri uri;
    public final long dateAdded;

    public PhotoItem(Uri uri, long dateAdded) {
        this.uri = uri;
        this.dateAdded = dateAdded;
    }
}
