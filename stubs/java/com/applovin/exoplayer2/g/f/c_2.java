// Stand-in for the ExoPlayer that the AppLovin MAX SDK carries repackaged (an ad SDK, not rebuilt
// here): only the members that the copied pieces of it call.
package com.applovin.exoplayer2.g.f;

/** Slow-motion metadata: its segments. */
public final class c_2 {
    public static final class a_2 {
        public final long startTimeMs;
        public final long endTimeMs;

        public a_2(long startTimeMs, long endTimeMs) {
            this.startTimeMs = startTimeMs;
            this.endTimeMs = endTimeMs;
        }

        /** Segments in order of start, then of end. */
        public static int b(a_2 first, a_2 second) {
            int byStart = Long.compare(first.startTimeMs, second.startTimeMs);
            return byStart != 0 ? byStart : Long.compare(first.endTimeMs, second.endTimeMs);
        }
    }
}
