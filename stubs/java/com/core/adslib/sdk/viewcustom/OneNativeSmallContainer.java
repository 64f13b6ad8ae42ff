// Stand-in for a view of the maker's ad library (com.core.adslib), which is not published: a small native ad
// slot, with the library's CrossNativeViewSmall above the frame the ad SDK fills.
package com.core.adslib.sdk.viewcustom;

import android.content.Context;
import android.util.AttributeSet;

import com.core.adslib.sdk.pridavan.widget.CrossNativeViewSmall;

import app.pridavan.CrossAdCallback;

public class OneNativeSmallContainer extends OneAdContainer {
    private final CrossNativeViewSmall crossView;

    public OneNativeSmallContainer(Context context) {
        this(context, null);
    }

    public OneNativeSmallContainer(Context context, AttributeSet attrs) {
        super(context, attrs);
        crossView = new CrossNativeViewSmall(context, null);
        addCrossView(crossView);
    }

    public CrossNativeViewSmall getCrossNativeViewSmall() {
        return crossView;
    }

    @Override
    protected void listen(CrossAdCallback listener) {
        crossView.setListenner(listener);
    }
}
