// Stand-in for the Smaato ad SDK, which no registry here serves and which is not rebuilt: only
// the members that the copied pieces of it call.
package com.smaato.sdk.video.vast.model;

/** A VAST AdParameters element: the values parsed into its builder. */
public final class AdParameters {
    private AdParameters() {
    }

    public static final class Builder {
        public Boolean xmlEncoded;

        public Builder setXmlEncoded(Boolean xmlEncoded) {
            this.xmlEncoded = xmlEncoded;
            return this;
        }
    }
}
