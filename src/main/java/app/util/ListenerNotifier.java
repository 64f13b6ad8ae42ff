/*
 * Wraps two timing values in a Runnable meant for an executor. Running it calls onEvent on the
 * listener only when that field is non-null.
 */
package app.util;

import listeners.ProgressListener;

public final class ListenerNotifier implements Runnable {

    public final long delay;
    public final long interval;
    public final long timeout;
    public final ProgressListener  listener=null;
    public final boolean enabled;

    public ListenerNotifier(long delay,long timeout) {
        this.delay = delay;
        this.interval = -1;
        this.timeout = timeout;
        this.enabled = false;
    }

    @Override
    public void run() {
        if (listener != null) {
            listener.onEvent();
        }
    }
}
