// Stand-in for Fast Android Networking (com.amitshekhar.android:android-networking), which no
// registry here serves: only the members that the copied pieces of it call.
package com.androidnetworking.common;

/** How a request wants its response. */
public enum ResponseType {
    STRING, JSON_OBJECT, JSON_ARRAY, OK_HTTP_RESPONSE, BITMAP, PREFETCH, PARSED
}
