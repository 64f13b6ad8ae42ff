// Stand-in for the AppLovin MAX SDK, an ad SDK that is not rebuilt here: only the members the
// app calls. Loads succeed with a plain placeholder that shows the word "Ad"; a full-screen ad
// reports displayed, a paid event, then hidden.
package com.applovin.mediation;

public final class MaxAdFormat {
    public static final MaxAdFormat BANNER = new MaxAdFormat("BANNER");
    public static final MaxAdFormat INTERSTITIAL = new MaxAdFormat("INTER");
    public static final MaxAdFormat NATIVE = new MaxAdFormat("NATIVE");
    private final String displayName;

    private MaxAdFormat(String displayName) {
        this.displayName = displayName;
    }

    public String getDisplayName() {
        return displayName;
    }
}
