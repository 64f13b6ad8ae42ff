// Stand-in for the Smaato ad SDK, which no registry here serves and which is not rebuilt: only
// the members that the copied pieces of it call.
package com.smaato.sdk.video.vast.player.system;

import com.smaato.sdk.video.vast.player.VideoPlayer;

/** The video player on the system's media player. */
public final class SystemMediaPlayer implements VideoPlayer {
    public float volume = 1f;

    /** Tells one listener the player's volume. */
    public static void e(SystemMediaPlayer player, VideoPlayer.OnVolumeChangeListener listener) {
        listener.onVolumeChanged(player.volume);
    }
}
