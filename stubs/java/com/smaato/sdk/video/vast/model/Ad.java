// Stand-in for the Smaato ad SDK, which no registry here serves and which is not rebuilt: only
// the members that the copied pieces of it call.
package com.smaato.sdk.video.vast.model;

import java.util.ArrayList;
import java.util.List;

/** A VAST Ad element: what was parsed into it. */
public final class Ad {
    public final List<Object> children;

    private Ad(List<Object> children) {
        this.children = children;
    }

    public static final class Builder {
        public final List<Object> children = new ArrayList<>();
        public String adType;
        public Boolean conditionalAd;

        public Builder setAdType(String adType) {
            this.adType = adType;
            return this;
        }

        public Builder setConditionalAd(Boolean conditionalAd) {
            this.conditionalAd = conditionalAd;
            return this;
        }

        public Ad build() {
            return new Ad(new ArrayList<>(children));
        }
    }
}
