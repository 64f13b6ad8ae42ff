// Stand-in for the Smaato ad SDK, which no registry here serves and which is not rebuilt: only
// the members that the copied pieces of it call.
package com.smaato.sdk.banner.ad;

import com.smaato.sdk.core.ad.AdFormat;

/** The banner module of the SDK. */
public final class BannerAdLoaderPlugin {
    /** Whether the module loads ads of this format. */
    public static boolean a(BannerAdLoaderPlugin plugin, AdFormat format) {
        return format == AdFormat.DISPLAY || format == AdFormat.STATIC_IMAGE || format == AdFormat.RICH_MEDIA;
    }
}
