// Stand-in for the Smaato ad SDK, which no registry here serves and which is not rebuilt: only
// the members that the copied pieces of it call.
package com.smaato.sdk.video.vast.model;

import java.util.List;

/** A VAST Companion element: the values parsed into its builder. */
public final class Companion {
    private Companion() {
    }

    public static final class Builder {
        public Float width;
        public Float height;
        public Float assetWidth;
        public Float expandedWidth;
        public Float expandedHeight;
        public Float pxRatio;
        public String companionClickThrough;
        public List trackingEvents;

        public Builder setWidth(Float width) {
            this.width = width;
            return this;
        }

        public Builder setHeight(Float height) {
            this.height = height;
            return this;
        }

        public Builder setAssetWidth(Float assetWidth) {
            this.assetWidth = assetWidth;
            return this;
        }

        public Builder setExpandedWidth(Float expandedWidth) {
            this.expandedWidth = expandedWidth;
            return this;
        }

        public Builder setExpandedHeight(Float expandedHeight) {
            this.expandedHeight = expandedHeight;
            return this;
        }

        public Builder setPxRatio(Float pxRatio) {
            this.pxRatio = pxRatio;
            return this;
        }

        public Builder setCompanionClickThrough(String companionClickThrough) {
            this.companionClickThrough = companionClickThrough;
            return this;
        }

        public Builder setTrackingEvents(List trackingEvents) {
            this.trackingEvents = trackingEvents;
            return this;
        }
    }
}
