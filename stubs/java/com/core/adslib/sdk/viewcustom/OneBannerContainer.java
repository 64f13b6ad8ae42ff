// Stand-in for a view of the maker's ad library (com.core.adslib), which is not published: an
// ad slot that holds the frame the ad SDK fills and the library's cross-promotion view.
package com.core.adslib.sdk.viewcustom;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.FrameLayout;

import com.core.adslib.sdk.pridavan.widget.CrossBannerView;

import app.pridavan.CrossAdCallback;

public class OneBannerContainer extends FrameLayout {
    private final FrameLayout frameContainer;
    private final CrossBannerView crossView;
    private CrossAdCallback trackingListener;

    public OneBannerContainer(Context context) {
        this(context, null);
    }

    public OneBannerContainer(Context context, AttributeSet attrs) {
        super(context, attrs);
        crossView = new CrossBannerView(context, null);
        addView(crossView, new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.WRAP_CONTENT));
        frameContainer = new FrameLayout(context);
        addView(frameContainer, new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.WRAP_CONTENT));
    }

    /** The frame that the ad SDK's view goes into. */
    public FrameLayout getFrameContainer() {
        return frameContainer;
    }

    public CrossBannerView getCrossBannerView() {
        return crossView;
    }

    public void setTrackingListenner(CrossAdCallback listener) {
        trackingListener = listener;
        crossView.setListenner(listener);
    }

    public CrossAdCallback getTrackingListenner() {
        return trackingListener;
    }
}
