// Stand-in for the Smaato ad SDK, which no registry here serves and which is not rebuilt: only
// the members that the copied pieces of it call.
package com.smaato.sdk.video.vast.player;

/** Plays the video of a video ad. */
public interface VideoPlayer {
    /** Told when the player's volume changes. */
    interface OnVolumeChangeListener {
        void onVolumeChanged(float volume);
    }
}
