/*
 * Passes one parsed attribute into a MediaFile.Builder, with the setter chosen by a selector fixed
 * at construction. Selector 0 takes a Boolean for scalable, 1 a String for the API framework, and
 * any other value a String for the type.
 */
package com.smaato.sdk.video.vast.parser;

import com.smaato.sdk.core.util.fi.Consumer;
import com.smaato.sdk.video.vast.model.MediaFile;

public final class MediaFileAttributeConsumer implements Consumer {
    // Selects the setter called by accept.
    public final int switching_field;
    public final MediaFile.Builder builder;

    public MediaFileAttributeConsumer(MediaFile.Builder builder, int i) {
        this.switching_field = i;
        this.builder = builder;
    }

    @Override
    public final void accept(Object obj) {
        switch (this.switching_field) {
            case 0:
                this.builder.setScalable((Boolean) obj);
                return;
            case 1:
                this.builder.setApiFramework((String) obj);
                return;
            // Reached for every selector except 0 and 1.
            default:
                this.builder.setType((String) obj);
                return;
        }
    }
}
