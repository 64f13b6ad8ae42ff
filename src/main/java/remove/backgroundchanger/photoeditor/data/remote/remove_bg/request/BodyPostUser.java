/*
 * Immutable JSON body that postUser sends to register a device user; Gson writes each field under
 * the snake_case key in its annotation. One constructor assigns all seven values directly. A
 * second, Kotlin-style defaults constructor takes a bitmask, swaps in defaults for the chosen
 * parameters, and then delegates to the first. The getters and toString only read the fields.
 */
package remove.backgroundchanger.photoeditor.data.remote.remove_bg.request;

import com.google.gson.annotations.SerializedName;

import kotlin.jvm.internal.DefaultConstructorMarker;

public final class BodyPostUser {
    @SerializedName("device_id")
    private final String deviceId;
    @SerializedName("device_token")
    private final String deviceToken;
    @SerializedName("ip")
    private final String ip;
    @SerializedName("language")
    private final String language;
    @SerializedName("os")
    private final String os;
    @SerializedName("user_agent")
    private final String userAgent;
    @SerializedName("version")
    private final String version;

    /**
     * Parameters run in a different order from the fields and JSON keys, with ip first, so callers
     * must pass values in this order.
     */
    public BodyPostUser(String ip, String deviceId, String deviceToken, String os, String version, String userAgent, String language) {
        this.ip = ip;
        this.deviceId = deviceId;
        this.deviceToken = deviceToken;
        this.os = os;
        this.version = version;
        this.userAgent = userAgent;
        this.language = language;
    }

    // Bits in mask select the defaults for os, userAgent and language
    public BodyPostUser(String ip, String deviceId, String deviceToken, String os, String version, String userAgent,
            String language, int mask, DefaultConstructorMarker marker) {
        // Bit 8 sends os as android, 0x20 sends userAgent as an empty string, and 0x40 sends
        // language as en. For example, mask 0x48 keeps the caller's userAgent but sends os android
        // and language en.
        this(ip, deviceId, deviceToken, (mask & 8) != 0 ? "android" : os, version, (mask & 0x20) != 0 ? "" : userAgent,
                (mask & 0x40) != 0 ? "en" : language);
    }

    @Override
    public String toString() {
        // Each value is wrapped in single quotes, so a null field prints as 'null'.
        StringBuilder sb = new StringBuilder();
        sb.append("BodyPostUser(ip='")
                .append(this.ip)
                .append("',deviceId='")
                .append(this.deviceId)
                .append("', deviceToken='")
                .append(this.deviceToken)
                .append("', os='")
                .append(this.os)
                .append("', version='")
                .append(this.version)
                .append("', userAgent='")
                .append(this.userAgent)
                .append("', language='")
                .append(this.language)
                .append("')");
        return sb.toString();

    }

    public String getDeviceId() {
        return this.deviceId;
    }

    public String getDeviceToken() {
        return this.deviceToken;
    }

    public String getIp() {
        return this.ip;
    }

    public String getLanguage() {
        return this.language;
    }

    public String getOs() {
        return this.os;
    }

    public String getUserAgent() {
        return this.userAgent;
    }

    public String getVersion() {
        return this.version;
    }
}
