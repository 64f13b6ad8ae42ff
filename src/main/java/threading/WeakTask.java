/*
 * Runs an action with a WeakHolder as its argument and passes any Throwable it throws to onError
 * instead of letting it escape.
 */
package threading;

import kotlin.jvm.functions.Function1;

import kotlin.jvm.internal.Lambda;

public final class WeakTask extends Lambda implements kotlin.jvm.functions.Function0 {
    public final Function1 action;
    public final WeakHolder ref;
    public final Function1 onError;

    public WeakTask(Function1 action, WeakHolder ref, Function1 onError) {
        super(0);
        this.action = action;
        this.ref = ref;
        this.onError = onError;
    }

    @Override
    public final Object invoke() {
        try {
            this.action.invoke(this.ref);
        } catch (Throwable throwable) {
            Function1 onError = this.onError;
            // A null onError drops the error. Either way invoke returns Unit, so a Future wrapping
            // this task does not fail because of the action.
            if (onError != null) {
                onError.invoke(throwable);
            }
        }

        return kotlin.Unit.INSTANCE;
    }
}
