/*
 * Holds one gallery photo's fields with strings never null: the main constructor turns null
 * strings into empty ones, and the mask constructor supplies Kotlin-style defaults before
 * delegating to it.
 */
package model;

import kotlin.jvm.internal.DefaultConstructorMarker;

/** A photo of the device's gallery, as the picker lists it. */
public final class GalleryImage {
    public int id;
    public String albumName;
    public String path;
    public int albumId;
    public boolean selected;
    public boolean enabled;
    /** 1 for a photo. */
    public int type;
    public int duration;
    /** Seconds since the epoch, as MediaStore gives it. */
    public String dateAdded;
    public String thumbnail;

    public GalleryImage(int id, String albumName, String path, int albumId, boolean selected, boolean enabled,
                        int type, int duration, String dateAdded, String thumbnail) {
        this.id = id;
        // Null strings become empty here, so readers need no null checks.
        this.albumName = albumName == null ? "" : albumName;
        this.path = path == null ? "" : path;
        this.albumId = albumId;
        this.selected = selected;
        this.enabled = enabled;
        this.type = type;
        this.duration = duration;
        this.dateAdded = dateAdded == null ? "" : dateAdded;
        this.thumbnail = thumbnail == null ? "" : thumbnail;
    }

    /** With the default of each argument whose bit is set in mask. */
    public GalleryImage(int id, String albumName, String path, int albumId, boolean selected, boolean enabled,
                        int type, int duration, String dateAdded, String thumbnail, int mask, DefaultConstructorMarker marker) {
        // Bits 1 through 512 stand for the arguments in order; a set bit replaces its argument
        // with 0, empty or false. For example, mask 48 (16+32) makes both selected and enabled
        // false whatever was passed. The marker is not read; it only gives this constructor a
        // distinct signature.
        this((mask & 1) != 0 ? 0 : id, (mask & 2) != 0 ? "" : albumName, (mask & 4) != 0 ? "" : path,
                (mask & 8) != 0 ? 0 : albumId, (mask & 16) == 0 && selected, (mask & 32) == 0 && enabled,
                (mask & 64) != 0 ? 0 : type, (mask & 128) != 0 ? 0 : duration,
                (mask & 256) != 0 ? "" : dateAdded, (mask & 512) != 0 ? "" : thumbnail);
    }
}
