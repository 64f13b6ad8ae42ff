/*
 * Runs a Kotlin function with one argument fixed at construction and discards its result, so it
 * can be posted wherever a Runnable is expected.
 */
package threading;

import kotlin.jvm.functions.Function1;

public final class ArgRunnable implements Runnable {
    public final Function1 action;
    public final Object arg;

    public ArgRunnable(Function1 action, Object arg) {
        this.action = action;
        this.arg = arg;
    }

    @Override
    public final void run() {
        this.action.invoke(this.arg);
    }
}
