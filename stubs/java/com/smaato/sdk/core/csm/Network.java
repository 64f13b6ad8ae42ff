// Stand-in for the Smaato ad SDK, which no registry here serves and which is not rebuilt: only
// the members that the copied pieces of it call.
package com.smaato.sdk.core.csm;

/** A mediation network of a client-side mediated ad, with its priority. */
public final class Network {
    public final String name;
    public final int priority;

    public Network(String name, int priority) {
        this.name = name;
        this.priority = priority;
    }
}
