// Stand-in for the Smaato ad SDK, which no registry here serves and which is not rebuilt: only
// the members that the copied pieces of it call.
package com.smaato.sdk.richmedia.mraid.bridge;

import com.smaato.sdk.richmedia.mraid.exception.MraidException;

/** Told of MRAID failures. */
public interface ErrorListener {
    void onError(MraidException exception);
}
