// Stand-in for the Smaato ad SDK, which no registry here serves and which is not rebuilt: only
// the members that the copied pieces of it call.
package com.smaato.sdk.video.vast.model;

/** A VAST CompanionAds element: the values parsed into its builder. */
public final class CompanionAds {
    private CompanionAds() {
    }

    /** When the companions must be shown. */
    public enum Required {
        ALL, ANY, NONE
    }

    public static final class Builder {
        public Required required;

        public Builder setRequired(Required required) {
            this.required = required;
            return this;
        }
    }
}
