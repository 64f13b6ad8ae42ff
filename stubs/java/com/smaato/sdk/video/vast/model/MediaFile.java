// Stand-in for the Smaato ad SDK, which no registry here serves and which is not rebuilt: only
// the members that the copied pieces of it call.
package com.smaato.sdk.video.vast.model;

/** A VAST MediaFile element: the values parsed into its builder. */
public final class MediaFile {
    private MediaFile() {
    }

    public static final class Builder {
        public String id;
        public String url;
        public String type;
        public String mediaType;
        public String apiFramework;
        public Integer bitrate;
        public Integer maxBitrate;
        public Float height;
        public Boolean scalable;

        public Builder setId(String id) {
            this.id = id;
            return this;
        }

        public Builder setUrl(String url) {
            this.url = url;
            return this;
        }

        public Builder setType(String type) {
            this.type = type;
            return this;
        }

        public Builder setMediaType(String mediaType) {
            this.mediaType = mediaType;
            return this;
        }

        public Builder setApiFramework(String apiFramework) {
            this.apiFramework = apiFramework;
            return this;
        }

        public Builder setBitrate(Integer bitrate) {
            this.bitrate = bitrate;
            return this;
        }

        public Builder setMaxBitrate(Integer maxBitrate) {
            this.maxBitrate = maxBitrate;
            return this;
        }

        public Builder setHeight(Float height) {
            this.height = height;
            return this;
        }

        public Builder setScalable(Boolean scalable) {
            this.scalable = scalable;
            return this;
        }
    }
}
