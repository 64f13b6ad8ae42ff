/*
 * Sends one parsed value to a MediaFile.Builder setter picked by the selector. Selector 0 sets the
 * id and any value other than 0 or 1 sets the url, both from a String. Selector 1 sets the max
 * bitrate from an Integer.
 */
package com.smaato.sdk.video.vast.parser;

import com.smaato.sdk.core.util.fi.Consumer;
import com.smaato.sdk.video.vast.model.MediaFile;

public final class MediaFileIdConsumer implements Consumer {
    // Selects the setter called by accept.
    public final int switching_field;
    public final MediaFile.Builder builder;

    public MediaFileIdConsumer(MediaFile.Builder builder, int i) {
        this.switching_field = i;
        this.builder = builder;
    }

    @Override
    public final void accept(Object obj) {
        switch (this.switching_field) {
            case 0:
                this.builder.setId((String) obj);
                return;
            case 1:
                this.builder.setMaxBitrate((Integer) obj);
                return;
            default:
                this.builder.setUrl((String) obj);
                return;
        }
    }
}
