/*
 * Feeds one accepted String into a Verification.Builder. Selector 0 sets the verification
 * parameters and any other value sets the vendor.
 */
package com.smaato.sdk.video.vast.parser;

import com.smaato.sdk.core.util.fi.Consumer;
import com.smaato.sdk.video.vast.model.Verification;

public final class VerificationBuilderConsumer implements Consumer {
    /**
     * Fixed at construction, so every value accepted by one instance goes to the same builder.
     */
    public final Verification.Builder builder;
    // Selects the setter called by accept.
    public final int switching_field;

    public VerificationBuilderConsumer(Verification.Builder builder, int i) {
        this.switching_field = i;
        this.builder = builder;
    }

    @Override
    public final void accept(Object obj) {
        switch (this.switching_field) {
            case 0:
                this.builder.setVerificationParameters((String) obj);
                return;
            default:
                this.builder.setVendor((String) obj);
                return;
        }
    }
}
