// Stand-in for Google Mobile Ads (play-services-ads), an ad SDK that is not rebuilt here: only the
// members the app calls. Loads succeed with a plain placeholder that shows the word "Ad"; a
// full-screen ad reports shown, then dismissed.
package com.google.android.gms.ads;

public class AdError {
    private final int code;
    private final String message;

    public AdError(int code, String message, String domain) {
        this.code = code;
        this.message = message;
    }

    public int getCode() {
        return code;
    }

    public String getMessage() {
        return message;
    }
}
