/*
 * Models a gallery folder; the mask constructor mirrors Kotlin default arguments, replacing the
 * name or the photos when their bit is set.
 */
package model;

import java.util.ArrayList;

/** A folder of the device's gallery: its name, cover and photos. */
public final class Album {
    /** The id of its first photo; 0 for "All Photos". */
    public int id;
    public String name;
    public String coverPath = "";
    public ArrayList<GalleryImage> images;

    /** With the default name and photos where their bits (1, 2) are set in mask. */
    public Album(String name, ArrayList<GalleryImage> images, int mask) {
        // Bit 1 or a null name gives the empty name; for example, mask 3 yields an empty name and
        // a fresh empty list.
        this.name = (mask & 1) != 0 || name == null ? "" : name;
        this.images = (mask & 2) != 0 || images == null ? new ArrayList<>() : images;
    }
}
