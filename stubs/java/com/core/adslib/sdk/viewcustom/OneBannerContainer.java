// Stand-in for a view of the maker's ad library (com.core.adslib), which is not published: a banner ad
// slot, with the library's CrossBannerView above the frame the ad SDK fills.
package com.core.adslib.sdk.viewcustom;

import android.content.Context;
import android.util.AttributeSet;

import com.core.adslib.sdk.pridavan.widget.CrossBannerView;

import app.pridavan.CrossAdCallback;

public class OneBannerContainer extends OneAdContainer {
    private final CrossBannerView crossView;

    public OneBannerContainer(Context context) {
        this(context, null);
    }

    public OneBannerContainer(Context context, AttributeSet attrs) {
        super(context, attrs);
        crossView = new CrossBannerView(context, null);
        addCrossView(crossView);
    }

    public CrossBannerView getCrossBannerView() {
        return crossView;
    }

    @Override
    protected void listen(CrossAdCallback listener) {
        crossView.setListenner(listener);
    }
}
