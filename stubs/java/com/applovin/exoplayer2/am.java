// Stand-in for the ExoPlayer that the AppLovin MAX SDK carries repackaged (an ad SDK, not rebuilt
// here): only the members that the copied pieces of it call.
package com.applovin.exoplayer2;

/** Playback parameters: speed and pitch. */
public final class am {
    public final float speed;
    public final float pitch;

    public am(float speed, float pitch) {
        this.speed = speed;
        this.pitch = pitch;
    }
}
