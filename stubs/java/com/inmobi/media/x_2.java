// Stand-in for the InMobi ad SDK, which a mediation network brings and which is not rebuilt here:
// only the members that the copied pieces of it call.
package com.inmobi.media;

/** The end of an ad's render. */
public interface x_2 {
    void finish();
}
