// Stand-in for the Smaato ad SDK, which no registry here serves and which is not rebuilt: only
// the members that the copied pieces of it call.
package com.smaato.sdk.core.lifecycle;

/** Something with a lifecycle that observers follow. */
public abstract class Lifecycle {
    /** Told when the lifecycle it follows moves on. */
    public interface Observer {
        void onStateChanged(Lifecycle lifecycle);
    }
}
