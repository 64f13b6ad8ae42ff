// Stand-in for the Smaato ad SDK, which no registry here serves and which is not rebuilt: only
// the members that the copied pieces of it call.
package com.smaato.sdk.core.lifecycle;

/** The lifecycle of an activity. */
public final class ActivityLifecycle extends Lifecycle {
    /** Tells one observer that this lifecycle moved on. */
    public static void f(ActivityLifecycle lifecycle, Lifecycle.Observer observer) {
        observer.onStateChanged(lifecycle);
    }
}
