// Stand-in for the Smaato ad SDK, which no registry here serves and which is not rebuilt: only
// the members that the copied pieces of it call.
package com.smaato.sdk.video.vast.model;

/** A VAST Wrapper element: the values parsed into its builder. */
public final class Wrapper {
    private Wrapper() {
    }

    public static final class Builder {
        public String vastAdTagUri;
        public Boolean allowMultipleAds;
        public Boolean fallbackOnNoAd;
        public String blockedAdCategories;

        public Builder setVastAdTagUri(String vastAdTagUri) {
            this.vastAdTagUri = vastAdTagUri;
            return this;
        }

        public Builder setAllowMultipleAds(Boolean allowMultipleAds) {
            this.allowMultipleAds = allowMultipleAds;
            return this;
        }

        public Builder setFallbackOnNoAd(Boolean fallbackOnNoAd) {
            this.fallbackOnNoAd = fallbackOnNoAd;
            return this;
        }

        public Builder setBlockedAdCategories(String blockedAdCategories) {
            this.blockedAdCategories = blockedAdCategories;
            return this;
        }
    }
}
