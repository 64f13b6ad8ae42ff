// Stand-in for the Smaato SDK's VAST element view (not served by any registry): a view that
// shows the word "Ad". c hands a touch on it to the element's gesture detector.
package com.smaato.sdk.video.vast.widget.element;

import android.content.Context;
import android.view.GestureDetector;
import android.view.MotionEvent;
import android.view.View;
import android.widget.TextView;

public class VastElementView extends TextView {
    public VastElementView(Context context) {
        super(context);
        setText("Ad");
    }

    public static boolean c(GestureDetector detector, View view, MotionEvent event) {
        return detector.onTouchEvent(event);
    }
}
