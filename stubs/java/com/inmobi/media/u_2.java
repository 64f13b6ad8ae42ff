// Stand-in for the InMobi ad SDK, which a mediation network brings and which is not rebuilt here:
// only the members that the copied pieces of it call.
package com.inmobi.media;

import android.view.MotionEvent;
import android.view.View;

/** An ad view that consumes the touches on it while it is clickable. */
public class u_2 {
    public boolean clickable = true;

    public static boolean d(u_2 ad, View view, MotionEvent event) {
        return ad.clickable;
    }
}
