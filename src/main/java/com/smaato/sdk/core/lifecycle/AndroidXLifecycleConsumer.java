/*
 * Adapts an AndroidXLifecycle to the Consumer interface. Each instance holds one lifecycle and a
 * selector fixed at construction, and each accept call passes that lifecycle and the received
 * observer to either AndroidXLifecycle.b or AndroidXLifecycle.e.
 */
package com.smaato.sdk.core.lifecycle;

import com.smaato.sdk.core.util.fi.Consumer;

public final class AndroidXLifecycleConsumer implements Consumer {
    // Selects the action performed by accept.
    public final int switching_field;
    public final AndroidXLifecycle lifecycle;

    public AndroidXLifecycleConsumer(AndroidXLifecycle androidXLifecycle, int i) {
        this.switching_field = i;
        this.lifecycle = androidXLifecycle;
    }

    @Override
    public final void accept(Object obj) {
        switch (this.switching_field) {
            case 0:
                AndroidXLifecycle.b(this.lifecycle, (Lifecycle.Observer) obj);
                return;
            // Every selector except 0, negative ones included, ends up here.
            default:
                AndroidXLifecycle.e(this.lifecycle, (Lifecycle.Observer) obj);
                return;
        }
    }
}
