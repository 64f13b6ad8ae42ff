/*
 * Stores one attribute in a MediaFile.Builder. Selector 0 passes an Integer bitrate, 1 a String
 * media type, and any other selector a Float height.
 */
package com.smaato.sdk.video.vast.parser;

import com.smaato.sdk.core.util.fi.Consumer;
import com.smaato.sdk.video.vast.model.MediaFile;

public final class MediaFileMetricsConsumer implements Consumer {
    // Selects the setter called by accept.
    public final int switching_field;
    public final MediaFile.Builder builder;

    public MediaFileMetricsConsumer(MediaFile.Builder builder, int i) {
        this.switching_field = i;
        this.builder = builder;
    }

    @Override
    public final void accept(Object obj) {
        switch (this.switching_field) {
            case 0:
                // This is a cast to Integer, so a Float or Long argument throws
                // ClassCastException.
                this.builder.setBitrate((Integer) obj);
                return;
            case 1:
                this.builder.setMediaType((String) obj);
                return;
            default:
                this.builder.setHeight((Float) obj);
                return;
        }
    }
}
