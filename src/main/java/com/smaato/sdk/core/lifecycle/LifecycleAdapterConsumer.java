/*
 * Wraps a LifecycleAdapter as a Consumer of observers. The selector fixed at construction decides
 * whether accept passes the adapter and the observer to LifecycleAdapter.b or to
 * LifecycleAdapter.d.
 */
package com.smaato.sdk.core.lifecycle;

import com.smaato.sdk.core.util.fi.Consumer;

public final class LifecycleAdapterConsumer implements Consumer {
    // Selects the action performed by accept.
    public final int switching_field;
    public final LifecycleAdapter adapter;

    public LifecycleAdapterConsumer(LifecycleAdapter lifecycleAdapter, int i) {
        this.switching_field = i;
        this.adapter = lifecycleAdapter;
    }

    @Override
    public final void accept(Object obj) {
        switch (this.switching_field) {
            case 0:
                LifecycleAdapter.b(this.adapter, (Lifecycle.Observer) obj);
                return;
            // Reached for every selector except 0.
            default:
                LifecycleAdapter.d(this.adapter, (Lifecycle.Observer) obj);
                return;
        }
    }
}
