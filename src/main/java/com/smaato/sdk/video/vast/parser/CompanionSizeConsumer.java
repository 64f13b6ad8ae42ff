/*
 * Sets one size field of a Companion.Builder from each accepted Float. Selector 0 writes the
 * expanded width and any other selector writes the height.
 */
package com.smaato.sdk.video.vast.parser;

import com.smaato.sdk.core.util.fi.Consumer;
import com.smaato.sdk.video.vast.model.Companion;

public final class CompanionSizeConsumer implements Consumer {
    // Selects the setter called by accept.
    public final int switching_field;
    /**
     * Fixed at construction, so every accept call on one instance targets the same builder.
     */
    public final Companion.Builder builder;

    public CompanionSizeConsumer(Companion.Builder builder, int i) {
        this.switching_field = i;
        this.builder = builder;
    }

    @Override
    public final void accept(Object obj) {
        switch (this.switching_field) {
            case 0:
                this.builder.setExpandedWidth((Float) obj);
                return;
            default:
                this.builder.setHeight((Float) obj);
                return;
        }
    }
}
