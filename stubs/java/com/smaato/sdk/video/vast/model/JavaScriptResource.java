// Stand-in for the Smaato ad SDK, which no registry here serves and which is not rebuilt: only
// the members that the copied pieces of it call.
package com.smaato.sdk.video.vast.model;

/** A VAST JavaScriptResource element: the values parsed into its builder. */
public final class JavaScriptResource {
    private JavaScriptResource() {
    }

    public static final class Builder {
        public String uri;
        public String browserOptional;

        public Builder setUri(String uri) {
            this.uri = uri;
            return this;
        }

        public Builder setBrowserOptional(String browserOptional) {
            this.browserOptional = browserOptional;
            return this;
        }
    }
}
