// Stand-in for Firebase Analytics (its Kotlin extensions): the builder of an event's parameters.
package com.google.firebase.analytics.ktx;

import android.os.Bundle;

public final class ParametersBuilder {
    private final Bundle bundle = new Bundle();

    public void param(String key, String value) {
        bundle.putString(key, value);
    }

    public void param(String key, double value) {
        bundle.putDouble(key, value);
    }

    public Bundle getBundle() {
        return bundle;
    }
}
