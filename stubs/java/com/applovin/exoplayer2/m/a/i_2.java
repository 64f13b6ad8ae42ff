// Stand-in for the ExoPlayer that the AppLovin MAX SDK carries repackaged (an ad SDK, not rebuilt
// here): only the members that the copied pieces of it call.
package com.applovin.exoplayer2.m.a;

/** A 360 video view; a draw request makes it render again. */
public class i_2 {
    public int renderRequests;

    public static void a(i_2 view) {
        view.renderRequests++;
    }
}
