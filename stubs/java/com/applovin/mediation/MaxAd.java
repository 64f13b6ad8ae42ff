// Stand-in for the AppLovin MAX SDK, an ad SDK that is not rebuilt here: only the members the
// app calls. Loads succeed with a plain placeholder that shows the word "Ad"; a full-screen ad
// reports displayed, a paid event, then hidden.
package com.applovin.mediation;

public final class MaxAd {
    /** What one impression of the stand-in pays, in dollars. */
    public static final double IMPRESSION_REVENUE = 0.001;
    private final String adUnitId;
    private final MaxAdFormat format;

    public MaxAd(String adUnitId, MaxAdFormat format) {
        this.adUnitId = adUnitId;
        this.format = format;
    }

    public String getAdUnitId() {
        return adUnitId;
    }

    public MaxAdFormat getFormat() {
        return format;
    }

    public String getNetworkName() {
        return "AppLovin";
    }

    public String getPlacement() {
        return null;
    }

    /**
     * Fixed here for every ad; the SDK's MaxAd reports the revenue each impression actually
     * earned.
     */
    public double getRevenue() {
        return IMPRESSION_REVENUE;
    }
}
