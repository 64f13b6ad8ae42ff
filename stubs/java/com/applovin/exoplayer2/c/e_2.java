// Stand-in for the ExoPlayer that the AppLovin MAX SDK carries repackaged (an ad SDK, not rebuilt
// here): only the members that the copied pieces of it call.
package com.applovin.exoplayer2.c;

/** Decoder counters. */
public final class e_2 {
    public int renderedOutputBufferCount;
}
