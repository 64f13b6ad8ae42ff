// Stand-in for the ExoPlayer that the AppLovin MAX SDK carries repackaged (an ad SDK, not rebuilt
// here): only the members that the copied pieces of it call.
package com.applovin.exoplayer2.a;

import com.applovin.exoplayer2.am;
import com.applovin.exoplayer2.c.e_2;

/** The player's analytics collector: it hands each event to a listener. */
public final class a_2 {
    private a_2() {
    }

    /** Audio was enabled with these decoder counters. */
    public static void G(b_2.a_2 time, e_2 counters, b_2 listener) {
        if (listener instanceof Events) {
            ((Events) listener).onAudioEnabled(time, counters);
        }
    }

    /** The playback parameters changed. */
    public static void k(b_2.a_2 time, am parameters, b_2 listener) {
        if (listener instanceof Events) {
            ((Events) listener).onPlaybackParametersChanged(time, parameters);
        }
    }

    public interface Events extends b_2 {
        void onAudioEnabled(b_2.a_2 time, e_2 counters);

        void onPlaybackParametersChanged(b_2.a_2 time, am parameters);
    }
}
