// Stand-in for Fast Android Networking (com.amitshekhar.android:android-networking), which no
// registry here serves: only the members that the copied pieces of it call.
package com.androidnetworking.common;

/** A request, as far as the callers read it. */
public class ANRequest {
    private final ResponseType responseAs;

    public ANRequest(ResponseType responseAs) {
        this.responseAs = responseAs;
    }

    public ResponseType getResponseAs() {
        return responseAs;
    }
}
