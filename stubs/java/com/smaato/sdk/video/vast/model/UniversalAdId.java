// Stand-in for the Smaato ad SDK, which no registry here serves and which is not rebuilt: only
// the members that the copied pieces of it call.
package com.smaato.sdk.video.vast.model;

/** A VAST UniversalAdId element: the values parsed into its builder. */
public final class UniversalAdId {
    private UniversalAdId() {
    }

    public static final class Builder {
        public String idRegistry;
        public String idValue;

        public Builder setIdRegistry(String idRegistry) {
            this.idRegistry = idRegistry;
            return this;
        }

        public Builder setIdValue(String idValue) {
            this.idValue = idValue;
            return this;
        }
    }
}
