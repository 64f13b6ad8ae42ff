// Stand-in for the ExoPlayer that the AppLovin MAX SDK carries repackaged (an ad SDK, not rebuilt
// here): only the members that the copied pieces of it call.
package com.applovin.exoplayer2.m;

import android.view.Display;

/** Releases video frames in step with the display's refresh rate. */
public class m_2 {
    public float refreshRate;

    /** The default display changed: its refresh rate is read again. */
    public static void a(m_2 helper, Display display) {
        helper.refreshRate = display == null ? 0f : display.getRefreshRate();
    }

    public static final class b_2 {
        public interface a_2 {
            void onDefaultDisplayChanged(Display display);
        }
    }
}
