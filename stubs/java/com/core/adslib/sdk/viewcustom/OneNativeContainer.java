// Stand-in for a view of the maker's ad library (com.core.adslib), which is not published: a native ad
// slot, with the library's CrossNativeView above the frame the ad SDK fills.
package com.core.adslib.sdk.viewcustom;

import android.content.Context;
import android.util.AttributeSet;

import com.core.adslib.sdk.pridavan.widget.CrossNativeView;

import app.pridavan.CrossAdCallback;

public class OneNativeContainer extends OneAdContainer {
    private final CrossNativeView crossView;

    public OneNativeContainer(Context context) {
        this(context, null);
    }

    public OneNativeContainer(Context context, AttributeSet attrs) {
        super(context, attrs);
        crossView = new CrossNativeView(context, null);
        addCrossView(crossView);
    }

    public CrossNativeView getCrossNativeView() {
        return crossView;
    }

    @Override
    protected void listen(CrossAdCallback listener) {
        crossView.setListenner(listener);
    }
}
