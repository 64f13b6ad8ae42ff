/*
 * Sets one field of a Wrapper.Builder per accepted value. Selector 0 passes a String to
 * setBlockedAdCategories, and any other selector passes a Boolean to setFallbackOnNoAd.
 */
package com.smaato.sdk.video.vast.parser;

import com.smaato.sdk.core.util.fi.Consumer;
import com.smaato.sdk.video.vast.model.Wrapper;

public final class WrapperPolicyConsumer implements Consumer {
    // Selects the setter called by accept.
    public final int switching_field;
    public final Wrapper.Builder builder;

    public WrapperPolicyConsumer(Wrapper.Builder builder, int i) {
        this.switching_field = i;
        this.builder = builder;
    }

    @Override
    public final void accept(Object obj) {
        switch (this.switching_field) {
            case 0:
                this.builder.setBlockedAdCategories((String) obj);
                return;
            default:
                // This is a cast to Boolean, so a String such as "true" here throws
                // ClassCastException.
                this.builder.setFallbackOnNoAd((Boolean) obj);
                return;
        }
    }
}
