// Stand-in for the Smaato ad SDK, which no registry here serves and which is not rebuilt: only
// the members that the copied pieces of it call.
package com.smaato.sdk.video.vast.model;

import java.util.ArrayList;
import java.util.List;

/** A VAST Creative element: what was parsed into it. */
public final class Creative {
    public final List<Object> children;

    private Creative(List<Object> children) {
        this.children = children;
    }

    public static final class Builder {
        public final List<Object> children = new ArrayList<>();
        public String apiFramework;

        public Builder setApiFramework(String apiFramework) {
            this.apiFramework = apiFramework;
            return this;
        }

        public Creative build() {
            return new Creative(new ArrayList<>(children));
        }
    }
}
