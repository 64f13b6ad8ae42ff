/*
 * Gson fills these fields from the JSON keys named in @SerializedName; a key missing from the JSON
 * leaves its field null.
 */
package app.pridavan;

import com.google.gson.annotations.SerializedName;

/** A cross-promotion ad of the maker's config: the app it promotes and its texts. */
public final class PendingAd {
    @SerializedName("package_name")
    public String packageName;
    @SerializedName("title")
    public String title;
    @SerializedName("description")
    public String description;
    @SerializedName("icon")
    public String icon;
    @SerializedName("banner")
    public String banner;
}
