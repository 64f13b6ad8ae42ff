// Stand-in for Firebase Analytics, an analytics service that is not rebuilt here: only the members
// the app calls. Events go to the Android log and are kept in memory for this process.
package com.google.firebase.analytics;

import android.content.Context;
import android.os.Bundle;
import android.util.Log;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

public final class FirebaseAnalytics {
    private static final FirebaseAnalytics INSTANCE = new FirebaseAnalytics();
    private final List<String> events = Collections.synchronizedList(new ArrayList<>());

    private FirebaseAnalytics() {
    }

    public static FirebaseAnalytics getInstance(Context context) {
        return INSTANCE;
    }

    public void logEvent(String name, Bundle params) {
        // Only the name is kept; the parameters reach only the log line and are never uploaded.
        events.add(name);
        Log.d("FirebaseAnalytics", name + " " + params);
    }

    /** The names of the events logged so far in this process. */
    public List<String> getLoggedEvents() {
        return new ArrayList<>(events);
    }
}
