// Stand-in for Fast Android Networking (com.amitshekhar.android:android-networking), which no
// registry here serves: only the members that the copied pieces of it call.
package com.androidnetworking.error;

import okhttp3.Response;

/** A failed request: the server's answer, if any, with a code and a detail. */
public class ANError extends Exception {
    public final Response response;
    public int errorCode;
    public String errorDetail;

    public ANError(Response response) {
        this.response = response;
    }
}
