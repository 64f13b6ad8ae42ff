// Stand-in for the Smaato ad SDK, which no registry here serves and which is not rebuilt: only
// the members that the copied pieces of it call.
package com.smaato.sdk.core.lifecycle;

/** The lifecycle of an AndroidX lifecycle owner. */
public final class AndroidXLifecycle extends Lifecycle {
    /** Tells one observer that this lifecycle moved on. */
    public static void b(AndroidXLifecycle lifecycle, Lifecycle.Observer observer) {
        observer.onStateChanged(lifecycle);
    }

    /** The same as {@link #b}. */
    public static void e(AndroidXLifecycle lifecycle, Lifecycle.Observer observer) {
        b(lifecycle, observer);
    }
}
