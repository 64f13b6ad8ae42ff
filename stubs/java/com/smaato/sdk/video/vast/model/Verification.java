// Stand-in for the Smaato ad SDK, which no registry here serves and which is not rebuilt: only
// the members that the copied pieces of it call.
package com.smaato.sdk.video.vast.model;

/** A VAST Verification element: the values parsed into its builder. */
public final class Verification {
    private Verification() {
    }

    public static final class Builder {
        public String vendor;
        public String verificationParameters;

        public Builder setVendor(String vendor) {
            this.vendor = vendor;
            return this;
        }

        public Builder setVerificationParameters(String verificationParameters) {
            this.verificationParameters = verificationParameters;
            return this;
        }
    }
}
