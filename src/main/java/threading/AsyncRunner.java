/*
 * Runs an action on the shared background pool while holding only a weak reference to an object,
 * so the queued task does not keep that object alive.
 */
package threading;

import kotlin.jvm.internal.Intrinsics;

import kotlin.jvm.functions.Function1;

import java.lang.ref.WeakReference;
import java.util.Objects;
import java.util.concurrent.Future;

public final class AsyncRunner {
    public static final PrintThrowable errorHandler = PrintThrowable.INSTANCE;

    /**
     * The action receives the WeakHolder, not the object, and must handle a cleared reference. Its
     * exceptions are printed by PrintThrowable, so the returned Future completes with Unit.
     */
    public static Future submitWeak(Object object, Function1 action) {
        PrintThrowable handler = AsyncRunner.errorHandler;
        WeakHolder holder = new WeakHolder<>(new WeakReference<>(object));
        BackgroundExecutor instance = BackgroundExecutor.INSTANCE;
        WeakTask task = new WeakTask(action, holder, handler);
        Objects.requireNonNull(instance);
        Future future = BackgroundExecutor.executor.submit(new CallableAdapter(task));
        Intrinsics.checkExpressionValueIsNotNull(future, "executor.submit(task)");
        return future;
    }
}
