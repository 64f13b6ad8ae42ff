// Stand-in for the Smaato ad SDK, which no registry here serves and which is not rebuilt: only
// the members that the copied pieces of it call.
package com.smaato.sdk.video.vast.model;

/** A VAST AdSystem element: the values parsed into its builder. */
public final class AdSystem {
    private AdSystem() {
    }

    public static final class Builder {
        public String serverName;
        public String version;

        public Builder setServerName(String serverName) {
            this.serverName = serverName;
            return this;
        }

        public Builder setVersion(String version) {
            this.version = version;
            return this;
        }
    }
}
