/*
 * Backs launch-style coroutines that return nothing: the parent job is hooked up at construction.
 * A failure that no parent takes is passed to the context's CoroutineExceptionHandler.
 */
package app.dispatch;

import kotlin.Unit;
import kotlin.coroutines.CoroutineContext;
import kotlinx.coroutines.AbstractCoroutine;
import kotlinx.coroutines.CoroutineExceptionHandlerKt;

/** The coroutine that launch starts: an uncaught failure goes to the context's exception handler. */
public class StandaloneCoroutine extends AbstractCoroutine<Unit> {
    public StandaloneCoroutine(CoroutineContext parentContext, boolean active) {
        // true asks AbstractCoroutine to attach to the parent's job; active false makes a
        // coroutine that waits to be started.
        super(parentContext, true, active);
    }

    @Override
    protected boolean handleJobException(Throwable exception) {
        CoroutineExceptionHandlerKt.handleCoroutineException(getContext(), exception);
        // Returning true tells the job machinery the exception has been handled.
        return true;
    }
}
