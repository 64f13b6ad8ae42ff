// Stand-in for the ExoPlayer that the AppLovin MAX SDK carries repackaged (an ad SDK, not rebuilt
// here): only the members that the copied pieces of it call.
package com.applovin.exoplayer2.i;

import java.util.ArrayDeque;

/** A subtitle decoder that keeps released output buffers for reuse. */
public class d_2 {
    public final ArrayDeque<k_2> availableOutputBuffers = new ArrayDeque<>();

    public void a(k_2 buffer) {
        availableOutputBuffers.add(buffer);
    }
}
