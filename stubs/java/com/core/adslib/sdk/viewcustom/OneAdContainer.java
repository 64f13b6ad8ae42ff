// Stand-in for the maker's ad library (com.core.adslib), which is not published: what its ad
// slots share, the frame that the ad SDK fills, under the library's cross-promotion view that
// each kind of slot adds above it.
package com.core.adslib.sdk.viewcustom;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;
import android.widget.FrameLayout;

import app.pridavan.CrossAdCallback;

public abstract class OneAdContainer extends FrameLayout {
    private final FrameLayout frameContainer;
    private CrossAdCallback trackingListener;

    protected OneAdContainer(Context context, AttributeSet attrs) {
        super(context, attrs);
        frameContainer = new FrameLayout(context);
        addView(frameContainer, new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.WRAP_CONTENT));
    }

    /** Puts the slot's cross-promotion view above the frame. */
    protected final void addCrossView(View crossView) {
        addView(crossView, 0, new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.WRAP_CONTENT));
    }

    /** Hands the tracking listener to the slot's cross-promotion view. */
    protected abstract void listen(CrossAdCallback listener);

    /** The frame that the ad SDK's view goes into. */
    public FrameLayout getFrameContainer() {
        return frameContainer;
    }

    public void setTrackingListenner(CrossAdCallback listener) {
        trackingListener = listener;
        listen(listener);
    }

    public CrossAdCallback getTrackingListenner() {
        return trackingListener;
    }
}
