package schedulers;

import java.util.Objects;
import java.util.concurrent.Callable;

import io.reactivex.rxjava3.core.Scheduler;

import io.reactivex.rxjava3.exceptions.CompositeException;
import io.reactivex.rxjava3.exceptions.OnErrorNotImplementedException;
import io.reactivex.rxjava3.exceptions.UndeliverableException;
import io.reactivex.rxjava3.internal.util.ExceptionHelper;

public final class SchedulerHelper {
    /**
     * Calls the supplied {@link Callable} and returns its result, throwing a
     * NullPointerException if that result is {@code null}.
     *
     * @param call the {@code Callable} to call
     * @return the scheduler returned by {@code call}
     */
    public static Scheduler createScheduler(Callable<Scheduler> call) {
        try {
            // A null result also goes through the catch below, so every failure, null included, is
            // passed to ExceptionHelper.wrapOrThrow and whatever it returns is thrown.
            return Objects.requireNonNull(call.call(), "Scheduler Callable result can't be null");
        } catch (Throwable ex) {
            throw ExceptionHelper.wrapOrThrow(ex);
        }
    }


    public static void reportError(Throwable throwable) {
        // A null throwable is replaced so the steps below always get a non-null value.
        if (throwable == null) {
            throwable = new NullPointerException("onError called with null. Null values are generally not allowed in 2.x operators and sources.");
        } else {
            // Errors that signal a bug are passed on as they are, all others get wrapped
            if (!(throwable instanceof OnErrorNotImplementedException
                    || throwable instanceof IllegalStateException
                    || throwable instanceof NullPointerException
                    || throwable instanceof IllegalArgumentException
                    || throwable instanceof CompositeException)) {
                throwable = new UndeliverableException(throwable);
            }
        }

        throwable.printStackTrace();

        final Thread currentThread = Thread.currentThread();
        // The error goes to the calling thread's handler, so it is handled on whatever thread
        // reported it.
        currentThread.getUncaughtExceptionHandler().uncaughtException(currentThread, throwable);
    }
}
