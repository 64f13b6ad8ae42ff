/*
 * Gson maps the response's data member onto the single final field, read back through getData.
 */
package remove.backgroundchanger.photoeditor.data.remote.remove_bg.respone;

import com.google.gson.annotations.SerializedName;

/** The user server's answer to a stored device: the record as stored. */
public final class PostUserResponse {
    @SerializedName("data")
    private final GetUserRespon data;

    public PostUserResponse(GetUserRespon data) {
        this.data = data;
    }

    public GetUserRespon getData() {
        return data;
    }
}
