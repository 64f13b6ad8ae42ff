package threading;

import functional.l_2;

public final class ArgRunnable implements Runnable {
    public final l_2 action;
    public final Object arg;

    public ArgRunnable(l_2 action, Object arg) {
        this.action = action;
        this.arg = arg;
    }

    /**
     * Invokes action with the argument captured at construction.
     */
    @Override
    public final void run() {
        this.action.invoke(this.arg);
    }
}
