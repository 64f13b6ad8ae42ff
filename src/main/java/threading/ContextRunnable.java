/*
 * Runs a callback with a stored Context so it can be posted as a Runnable. The context stays
 * strongly referenced until the runnable is dropped.
 */
package threading;

import android.content.Context;

import kotlin.jvm.functions.Function1;

public final class ContextRunnable implements Runnable {
    public final Context context;
    public final Function1 callback;

    public ContextRunnable(Context context, Function1 callback) {
        this.context = context;
        this.callback = callback;
    }

    @Override
    public final void run() {
        this.callback.invoke(this.context);
    }
}
