/*
 * Wraps a weak reference whose target may be cleared at any time.
 */
package threading;

import java.lang.ref.WeakReference;

public final class WeakHolder<T> {
    public final WeakReference<T> ref;

    public WeakHolder(WeakReference<T> ref) {
        this.ref = ref;
    }
}
