// Stand-in for the Smaato ad SDK, which no registry here serves and which is not rebuilt: only
// the members that the copied pieces of it call.
package com.smaato.sdk.video.vast.model;

/** A VAST Category element: the values parsed into its builder. */
public final class Category {
    private Category() {
    }

    public static final class Builder {
        public String categoryCode;

        public Builder setCategoryCode(String categoryCode) {
            this.categoryCode = categoryCode;
            return this;
        }
    }
}
