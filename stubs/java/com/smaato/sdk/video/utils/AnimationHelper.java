// Stand-in for the Smaato ad SDK, which no registry here serves and which is not rebuilt: only
// the members that the copied pieces of it call.
package com.smaato.sdk.video.utils;

import android.view.View;

/** Shows and hides the views of a video ad. */
public final class AnimationHelper {
    /** Fades the view out, then takes it off the layout. */
    public void hideWithAnim(View view) {
        view.animate().alpha(0f).withEndAction(() -> view.setVisibility(View.GONE));
    }
}
