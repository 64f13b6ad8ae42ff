// Stand-in for the SafeDK instrumentation logger that the ad SDK's build plugin injects.
// The app's startActivity wrappers call it; here it only writes to the Android log.
package com.safedk.android.utils;

import android.util.Log;

public final class Logger {
    private Logger() {
    }

    public static void d(String message) {
        Log.d("SafeDK", message);
    }
}
