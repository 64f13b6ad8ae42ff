// Stand-in for the AppLovin MAX SDK, an ad SDK that is not rebuilt here: only the members the
// app calls. Loads succeed with a plain placeholder that shows the word "Ad"; a full-screen ad
// reports displayed, a paid event, then hidden.
package com.applovin.mediation;

public interface MaxAdRevenueListener {
    void onAdRevenuePaid(MaxAd ad);
}
