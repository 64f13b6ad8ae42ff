package schedulers;

import java.util.Objects;
import java.util.concurrent.Callable;

import l7.e_2;

import o7.b_2;
import o7.d_2;

public final class SchedulerHelper {
    /**
     * Calls the supplied {@link Callable} and returns its result, throwing a
     * NullPointerException if that result is {@code null}.
     *
     * @param call the {@code Callable} to call
     * @return the scheduler returned by {@code call}
     */
    public static e_2 createScheduler(Callable<e_2> call) {
        try {
            // A null result also goes through the catch below, so every failure, null included, is
            // passed to x7.a_2.a and whatever it returns is thrown.
            return Objects.requireNonNull(call.call(), "Scheduler Callable result can't be null");
        } catch (Throwable ex) {
            throw x7.a_2.a(ex);
        }
    }


    public static void reportError(Throwable throwable) {
        // A null throwable is replaced so the steps below always get a non-null value.
        if (throwable == null) {
            throwable = new NullPointerException("onError called with null. Null values are generally not allowed in 2.x operators and sources.");
        } else {
            // Errors that signal a bug are passed on as they are, all others get wrapped
            if (!(throwable instanceof b_2
                    || throwable instanceof IllegalStateException
                    || throwable instanceof NullPointerException
                    || throwable instanceof IllegalArgumentException
                    || throwable instanceof o7.a_2)) {
                throwable = new d_2(throwable);
            }
        }

        throwable.printStackTrace();

        final Thread currentThread = Thread.currentThread();
        // The error goes to the calling thread's handler, so it is handled on whatever thread
        // reported it.
        currentThread.getUncaughtExceptionHandler().uncaughtException(currentThread, throwable);
    }
}
