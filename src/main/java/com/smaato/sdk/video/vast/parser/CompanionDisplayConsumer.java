/*
 * Feeds one parsed value into a Companion.Builder through the setter picked by a selector fixed at
 * construction. Selector 0 sets the click-through String, 1 the expanded height, and any other
 * value the asset width.
 */
package com.smaato.sdk.video.vast.parser;

import com.smaato.sdk.core.util.fi.Consumer;
import com.smaato.sdk.video.vast.model.Companion;

public final class CompanionDisplayConsumer implements Consumer {
    // Selects the setter called by accept.
    public final int switching_field;
    public final Companion.Builder builder;

    public CompanionDisplayConsumer(Companion.Builder builder, int i) {
        this.switching_field = i;
        this.builder = builder;
    }

    @Override
    public final void accept(Object obj) {
        switch (this.switching_field) {
            case 0:
                this.builder.setCompanionClickThrough((String) obj);
                return;
            case 1:
                // This is a cast to Float, so a value of another numeric type here throws
                // ClassCastException.
                this.builder.setExpandedHeight((Float) obj);
                return;
            default:
                this.builder.setAssetWidth((Float) obj);
                return;
        }
    }
}
