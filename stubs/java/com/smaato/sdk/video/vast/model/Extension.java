// Stand-in for the Smaato ad SDK, which no registry here serves and which is not rebuilt: only
// the members that the copied pieces of it call.
package com.smaato.sdk.video.vast.model;

import java.util.ArrayList;
import java.util.List;

/** A VAST Extension element: what was parsed into it. */
public final class Extension {
    public final List<Object> children;

    private Extension(List<Object> children) {
        this.children = children;
    }

    public static final class Builder {
        public final List<Object> children = new ArrayList<>();
        public String type;

        public Builder setType(String type) {
            this.type = type;
            return this;
        }

        public Extension build() {
            return new Extension(new ArrayList<>(children));
        }
    }
}
