package threading;

import android.content.Context;

import functional.l_2;

public final class ContextRunnable implements Runnable {
    public final Context context;
    public final l_2 callback;

    public ContextRunnable(Context context, l_2 callback) {
        this.context = context;
        this.callback = callback;
    }

    /**
     * Hands the stored context to callback on whichever thread runs this. The context is held
     * strongly until then.
     */
    @Override
    public final void run() {
        this.callback.invoke(this.context);
    }
}
