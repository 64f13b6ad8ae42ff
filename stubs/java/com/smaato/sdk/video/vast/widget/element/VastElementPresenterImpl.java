// Stand-in for the Smaato ad SDK, which no registry here serves and which is not rebuilt: only
// the members that the copied pieces of it call.
package com.smaato.sdk.video.vast.widget.element;

import android.util.Log;

/** Shows a VAST element in its view. */
public final class VastElementPresenterImpl {
    /** A failure of the element: it is logged. */
    public void onError(VastElementException exception) {
        Log.w("VAST", "element failed", exception);
    }
}
