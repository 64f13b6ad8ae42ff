/*
 * Completion listener that fails the TaskCompletionSource with the reported exception. On success
 * it starts a thread running DispatchRunnable with the task and a one-count latch, blocks the
 * calling thread for at most two seconds on that latch, and then completes the source with the
 * stored result. The result is set whether the latch was counted down or the wait timed out, since
 * the await outcome is not checked.
 */
package app.tasks;

import androidx.browser.trusted.DispatchRunnable;

import com.google.android.gms.tasks.TaskCompletionSource;

import scheduling.CompletionListener;

import java.util.Objects;
import java.util.concurrent.CountDownLatch;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.TimeUnit;

import reporting.TaskExecutors;
import reporting.TaskResult;

public final class TimeoutCompletionListener implements CompletionListener {
    public final CountDownTask task;

    public final TaskCompletionSource completionSource;

    public final TaskResult result;

    @Override
    public final void onComplete(Exception exc) {
        CountDownTask countDownTask = this.task;
        TaskCompletionSource taskCompletionSource = this.completionSource;
        TaskResult taskResult = this.result;
        // A null task throws here before either completion path runs.
        Objects.requireNonNull(countDownTask);
        if (exc != null) {
            // trySetException and trySetResult leave an already completed source as it is rather
            // than throwing.
            taskCompletionSource.trySetException(exc);
        } else {
            final CountDownLatch countDownLatch = new CountDownLatch(1);
            new Thread(new DispatchRunnable(countDownTask, countDownLatch, 8)).start();
            TimeUnit timeUnit = TimeUnit.SECONDS;
            ExecutorService executorService = TaskExecutors.executor;
            // Waits up to two seconds for the latch, restoring the interrupt flag afterwards.
            boolean interrupted = false;
            try {
                long remainingNanos = timeUnit.toNanos(2L);
                long deadline = System.nanoTime() + remainingNanos;
                while (true) {
                    try {
                        countDownLatch.await(remainingNanos, TimeUnit.NANOSECONDS);
                        break;
                    } catch (InterruptedException ignored) {
                        interrupted = true;
                        // After an interrupt the wait resumes with only the time left before the
                        // fixed deadline: an interrupt after half a second leaves about 1.5
                        // seconds, and a non-positive remainder makes the next await return at
                        // once.
                        remainingNanos = deadline - System.nanoTime();
                    }
                }
            } finally {
                if (interrupted) {
                    Thread.currentThread().interrupt();
                }
            }
            taskCompletionSource.trySetResult(taskResult);
        }
    }

    public TimeoutCompletionListener(CountDownTask countDownTask, TaskCompletionSource taskCompletionSource, TaskResult taskResult) {
        this.task = countDownTask;
        this.completionSource = taskCompletionSource;
        this.result = taskResult;
    }
}
