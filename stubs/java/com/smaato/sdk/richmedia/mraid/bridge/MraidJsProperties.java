// Stand-in for the Smaato ad SDK, which no registry here serves and which is not rebuilt: only
// the members that the copied pieces of it call.
package com.smaato.sdk.richmedia.mraid.bridge;

import com.smaato.sdk.richmedia.mraid.exception.MraidException;

/** The MRAID properties that the ad's script reads. */
public final class MraidJsProperties {
    private MraidJsProperties() {
    }

    /** Hands a failure to one listener. */
    public static void c(MraidException exception, ErrorListener listener) {
        listener.onError(exception);
    }
}
