// Stand-in for the ExoPlayer that the AppLovin MAX SDK carries repackaged (an ad SDK, not rebuilt
// here): only the members that the copied pieces of it call.
package com.applovin.exoplayer2.a;

/** An analytics listener of the player. */
public interface b_2 {
    /** The playback state an event belongs to. */
    final class a_2 {
        public final long realtimeMs;

        public a_2(long realtimeMs) {
            this.realtimeMs = realtimeMs;
        }
    }
}
