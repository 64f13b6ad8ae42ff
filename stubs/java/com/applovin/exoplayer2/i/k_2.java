// Stand-in for the ExoPlayer that the AppLovin MAX SDK carries repackaged (an ad SDK, not rebuilt
// here): only the members that the copied pieces of it call.
package com.applovin.exoplayer2.i;

import com.applovin.exoplayer2.c.i_2;

/** A subtitle output buffer. */
public class k_2 extends i_2 {
}
