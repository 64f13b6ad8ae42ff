// Stand-in for the Smaato ad SDK, which no registry here serves and which is not rebuilt: only
// the members that the copied pieces of it call.
package com.smaato.sdk.interstitial.ad;

import com.smaato.sdk.core.ad.AdFormat;

/** The interstitial module of the SDK, which loads full-screen formats. */
public final class InterstitialAdLoaderPlugin {
    /** Whether the module loads ads of this format. */
    public static boolean a(InterstitialAdLoaderPlugin plugin, AdFormat format) {
        return format == AdFormat.INTERSTITIAL || format == AdFormat.STATIC_IMAGE
                || format == AdFormat.RICH_MEDIA || format == AdFormat.VIDEO;
    }
}
