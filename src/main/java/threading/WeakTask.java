package threading;

import functional.l_2;

import k8.i_2;

public final class WeakTask extends i_2 implements j8.a_2 {
    public final l_2 action;
    public final WeakHolder ref;
    public final l_2 onError;

    public WeakTask(l_2 action, WeakHolder ref, l_2 onError) {
        super(0);
        this.action = action;
        this.ref = ref;
        this.onError = onError;
    }

    /**
     * Any Throwable from the action, Errors included, goes to onError and stops there. With no
     * onError it is dropped silently. The result is the same either way.
     */
    @Override
    public final Object invoke() {
        try {
            this.action.invoke(this.ref);
        } catch (Throwable throwable) {
            l_2 onError = this.onError;
            if (onError != null) {
                onError.invoke(throwable);
            }
        }

        return a8.l_2.a;
    }
}
