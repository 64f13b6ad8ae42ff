// Stand-in for the InMobi ad SDK, which a mediation network brings and which is not rebuilt here:
// only the members that the copied pieces of it call.
package com.inmobi.media;

/** An ad render that can be finished once. */
public class cw {
    public boolean finished;

    public static void a(cw render) {
        render.finished = true;
    }
}
