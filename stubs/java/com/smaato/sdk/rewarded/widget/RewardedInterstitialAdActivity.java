// Stand-in for the Smaato ad SDK, which no registry here serves and which is not rebuilt: only
// the members that the copied pieces of it call.
package com.smaato.sdk.rewarded.widget;

import android.app.Activity;
import android.view.View;

/** The full-screen activity of a rewarded ad. */
public class RewardedInterstitialAdActivity extends Activity {
    /** Its close button: the ad closes. */
    public static void a(RewardedInterstitialAdActivity activity, View view) {
        activity.finish();
    }
}
