// Stand-in for the Smaato ad SDK, which no registry here serves and which is not rebuilt: only
// the members that the copied pieces of it call.
package com.smaato.sdk.core.csm;

/** Builds the presenter of a client-side mediated ad. */
public final class CsmAdPresenterBuilderImpl {
    private CsmAdPresenterBuilderImpl() {
    }

    /** Networks in order of priority, the lowest number first. */
    public static int c(Network first, Network second) {
        return Integer.compare(first.priority, second.priority);
    }
}
