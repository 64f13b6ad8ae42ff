// Stand-in for the Smaato ad SDK, which no registry here serves and which is not rebuilt: only
// the members that the copied pieces of it call.
package com.smaato.sdk.video.vast.model;

/** A VAST Tracking element: the values parsed into its builder. */
public final class Tracking {
    private Tracking() {
    }

    public static final class Builder {
        public String url;
        public String offset;

        public Builder setUrl(String url) {
            this.url = url;
            return this;
        }

        public Builder setOffset(String offset) {
            this.offset = offset;
            return this;
        }
    }
}
