// Stand-in for the Smaato ad SDK, which no registry here serves and which is not rebuilt: only
// the members that the copied pieces of it call.
package com.smaato.sdk.video.vast.model;

/** A VAST VastTree element: the values parsed into its builder. */
public final class VastTree {
    private VastTree() {
    }

    public static final class Builder {
        public String version;

        public Builder setVersion(String version) {
            this.version = version;
            return this;
        }
    }
}
