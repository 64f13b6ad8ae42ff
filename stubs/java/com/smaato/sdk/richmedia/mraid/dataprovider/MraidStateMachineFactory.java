// Stand-in for the Smaato ad SDK, which no registry here serves and which is not rebuilt: only
// the members that the copied pieces of it call.
package com.smaato.sdk.richmedia.mraid.dataprovider;

/** The states of an MRAID ad. */
public final class MraidStateMachineFactory {
    private MraidStateMachineFactory() {
    }

    public enum State {
        LOADING, DEFAULT, EXPANDED, RESIZED, HIDDEN
    }
}
