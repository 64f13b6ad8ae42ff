// Stand-in for the ExoPlayer that the AppLovin MAX SDK carries repackaged (an ad SDK, not rebuilt
// here): only the members that the copied pieces of it call.
package com.applovin.exoplayer2.c;

/** A decoder output buffer, handed back to its owner when released. */
public class i_2 {
    public interface a_2 {
        void releaseOutputBuffer(i_2 buffer);
    }
}
