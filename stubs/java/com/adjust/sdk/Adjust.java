// Stand-in for the Adjust SDK, an attribution service that is not rebuilt here: only the members
// the app calls. Revenue events go to the Android log and are kept in memory for this process.
package com.adjust.sdk;

import android.util.Log;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

public final class Adjust {
    private static final List<AdjustAdRevenue> TRACKED = Collections.synchronizedList(new ArrayList<>());

    private Adjust() {
    }

    public static void trackAdRevenue(AdjustAdRevenue revenue) {
        TRACKED.add(revenue);
        Log.d("Adjust", "ad revenue " + revenue.source + " " + revenue.revenue + " " + revenue.currency);
    }

    /** The revenue events tracked so far in this process. */
    public static List<AdjustAdRevenue> getTrackedAdRevenues() {
        return new ArrayList<>(TRACKED);
    }
}
