// Stand-in for the Smaato SDK's static image ad view (not served by any registry): a view that
// shows the word "Ad". b forwards a click on the ad image to the ad's click listener.
package com.smaato.sdk.image.ui;

import android.content.Context;
import android.view.View;
import android.widget.TextView;

public class StaticImageAdContentView extends TextView {
    public StaticImageAdContentView(Context context) {
        super(context);
        setText("Ad");
    }

    public static void b(StaticImageAdContentView view, View.OnClickListener listener, View clicked) {
        listener.onClick(clicked);
    }
}
