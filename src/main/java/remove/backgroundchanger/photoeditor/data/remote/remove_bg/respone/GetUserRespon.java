/*
 * Mutable user record nested in the getUser response. Gson fills it from the keys in its
 * annotations, and it is exposed through getters and setters. toString prints id bare and the
 * string fields in single quotes.
 */
package remove.backgroundchanger.photoeditor.data.remote.remove_bg.respone;

import com.google.gson.annotations.SerializedName;

public final class GetUserRespon {
    @SerializedName("id")
    private int id;
    @SerializedName("country")
    private String country = "";
    @SerializedName("timezone")
    private String timezone = "";
    @SerializedName("version")
    private String version = "";
    @SerializedName("language")
    private String language = "";

    @Override
    public String toString() {
        StringBuilder sb = new StringBuilder();
        sb.append("GetUserRespon(id=").append(this.id)
                .append(", country='")
                .append(this.country)
                .append("', timezone='")
                .append(this.timezone)
                .append("', version='")
                .append(this.version)
                .append("', language='")
                .append(this.language)
                .append("')");
        return sb.toString();

    }

    public String getCountry() {
        return this.country;
    }

    public int getId() {
        return this.id;
    }

    public String getLanguage() {
        return this.language;
    }

    public String getTimezone() {
        return this.timezone;
    }

    public String getVersion() {
        return this.version;
    }

    /**
     * The setters accept any value, including null, and the getters return it unchanged.
     */
    public void setCountry( String country) {
        this.country = country;
    }

    public void setId(int id) {
        this.id = id;
    }

    public void setLanguage( String language) {
        this.language = language;
    }

    public void setTimezone( String timezone) {
        this.timezone = timezone;
    }

    public void setVersion( String version) {
        this.version = version;
    }
}
