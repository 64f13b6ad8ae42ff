// Stand-in for the Smaato ad SDK, which no registry here serves and which is not rebuilt: only
// the members that the copied pieces of it call.
package com.smaato.sdk.core.lifecycle;

/** A lifecycle that hands on the events of another one. */
public final class LifecycleAdapter extends Lifecycle {
    /** Tells one observer that this lifecycle moved on. */
    public static void b(LifecycleAdapter lifecycle, Lifecycle.Observer observer) {
        observer.onStateChanged(lifecycle);
    }

    /** The same as {@link #b}. */
    public static void d(LifecycleAdapter lifecycle, Lifecycle.Observer observer) {
        b(lifecycle, observer);
    }

    /** The same as {@link #b}. */
    public static void e(LifecycleAdapter lifecycle, Lifecycle.Observer observer) {
        b(lifecycle, observer);
    }
}
