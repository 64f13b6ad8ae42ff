// Stand-in for the ExoPlayer that the AppLovin MAX SDK carries repackaged (an ad SDK, not rebuilt
// here): only the members that the copied pieces of it call.
package com.applovin.exoplayer2.j;

/** The player's track selector. */
public final class c_2 {
    private c_2() {
    }

    /** Orders format values; -1 means "unknown" and comes first. */
    public static int e(Integer first, Integer second) {
        if (first == -1) {
            return second == -1 ? 0 : -1;
        }
        if (second == -1) {
            return 1;
        }
        return first - second;
    }
}
