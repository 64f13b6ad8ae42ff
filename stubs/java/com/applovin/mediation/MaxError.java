// Stand-in for the AppLovin MAX SDK, an ad SDK that is not rebuilt here: only the members the
// app calls. Loads succeed with a plain placeholder that shows the word "Ad"; a full-screen ad
// reports displayed, a paid event, then hidden.
package com.applovin.mediation;

public final class MaxError {
    private final int code;
    private final String message;

    public MaxError(int code, String message) {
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
