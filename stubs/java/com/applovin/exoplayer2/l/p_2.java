// Stand-in for the ExoPlayer that the AppLovin MAX SDK carries repackaged (an ad SDK, not rebuilt
// here): only the members that the copied pieces of it call.
package com.applovin.exoplayer2.l;

/** A listener set that calls each listener with an event. */
public final class p_2 {
    public interface a_2<T> {
        void invoke(T listener);
    }
}
