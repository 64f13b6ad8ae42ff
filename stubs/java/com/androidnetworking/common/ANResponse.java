// Stand-in for Fast Android Networking (com.amitshekhar.android:android-networking), which no
// registry here serves: only the members that the copied pieces of it call.
package com.androidnetworking.common;

import com.androidnetworking.error.ANError;

/** A request's outcome: its parsed value, or the error. */
public class ANResponse<T> {
    public final T result;
    public final ANError error;

    public ANResponse(T result) {
        this.result = result;
        this.error = null;
    }

    public ANResponse(ANError error) {
        this.result = null;
        this.error = error;
    }
}
