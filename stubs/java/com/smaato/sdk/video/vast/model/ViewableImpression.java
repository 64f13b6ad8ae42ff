// Stand-in for the Smaato ad SDK, which no registry here serves and which is not rebuilt: only
// the members that the copied pieces of it call.
package com.smaato.sdk.video.vast.model;

/** A VAST ViewableImpression element: the values parsed into its builder. */
public final class ViewableImpression {
    private ViewableImpression() {
    }

    public static final class Builder {
        public String id;

        public Builder setId(String id) {
            this.id = id;
            return this;
        }
    }
}
