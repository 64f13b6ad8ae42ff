/*
 * Wrapper for the getUser response, in which Gson fills the single data field from the JSON data
 * object. toString embeds the nested record's own text.
 */
package remove.backgroundchanger.photoeditor.data.remote.remove_bg.respone;

import com.google.gson.annotations.SerializedName;

public final class DataResponGet {
    @SerializedName("data")
    private GetUserRespon data;

    @Override
    public String toString() {
        StringBuilder sb = new StringBuilder();
        sb.append("DataResponGet(data=").append(this.data).append(')');
        return sb.toString();

    }

    public GetUserRespon getData() {
        return this.data;
    }

    public void setData( GetUserRespon data) {
        this.data = data;
    }
}
