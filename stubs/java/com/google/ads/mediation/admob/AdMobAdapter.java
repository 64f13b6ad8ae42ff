// Stand-in for Google Mobile Ads (play-services-ads), an ad SDK that is not rebuilt here: only the
// members the app calls. Loads succeed with a plain placeholder that shows the word "Ad"; a
// full-screen ad reports shown, then dismissed.
package com.google.ads.mediation.admob;

/** The AdMob network's adapter class, named as the key of its extras bundle. */
public final class AdMobAdapter {
}
