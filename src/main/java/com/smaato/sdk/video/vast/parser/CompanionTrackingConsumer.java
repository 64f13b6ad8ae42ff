/*
 * Writes one accepted value into a Companion.Builder. Selector 0 calls setPxRatio and selector 1
 * sets the width, both with a Float; any other selector sets the tracking events from a List.
 */
package com.smaato.sdk.video.vast.parser;

import com.smaato.sdk.core.util.fi.Consumer;
import com.smaato.sdk.video.vast.model.Companion;

import java.util.List;

public final class CompanionTrackingConsumer implements Consumer {
    // Selects the setter called by accept.
    public final int switching_field;
    public final Companion.Builder builder;

    public CompanionTrackingConsumer(Companion.Builder builder, int i) {
        this.switching_field = i;
        this.builder = builder;
    }

    @Override
    public final void accept(Object obj) {
        switch (this.switching_field) {
            case 0:
                this.builder.setPxRatio((Float) obj);
                return;
            case 1:
                this.builder.setWidth((Float) obj);
                return;
            default:
                // The default branch expects the whole List of events, not a single element.
                this.builder.setTrackingEvents((List) obj);
                return;
        }
    }
}
