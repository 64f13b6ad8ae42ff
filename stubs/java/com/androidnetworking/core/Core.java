// Stand-in for Fast Android Networking (com.amitshekhar.android:android-networking), which no
// registry here serves: only the members that the copied pieces of it call.
package com.androidnetworking.core;

import android.os.Handler;
import android.os.Looper;

import java.util.concurrent.Executor;

/** The library's executors; callbacks run on the main thread. */
public final class Core {
    private static final Core INSTANCE = new Core();
    public final Executors executors = new Executors();

    public static Core getInstance() {
        return INSTANCE;
    }

    public static final class Executors {
        public final Executor callbackExecutor = command -> new Handler(Looper.getMainLooper()).post(command);
    }
}
