// Stand-in for the Smaato ad SDK, which no registry here serves and which is not rebuilt: only
// the members that the copied pieces of it call.
package com.smaato.sdk.video.vast.model;

import java.util.ArrayList;
import java.util.List;

/** A VAST Linear element: what was parsed into it. */
public final class Linear {
    public final List<Object> children;

    private Linear(List<Object> children) {
        this.children = children;
    }

    public static final class Builder {
        public final List<Object> children = new ArrayList<>();
        public String duration;
        public String skipOffset;

        public Builder setDuration(String duration) {
            this.duration = duration;
            return this;
        }

        public Builder setSkipOffset(String skipOffset) {
            this.skipOffset = skipOffset;
            return this;
        }

        public Linear build() {
            return new Linear(new ArrayList<>(children));
        }
    }
}
