/*
 * Holds the process-wide scheduled thread pool, created when the class is first initialized.
 */
package threading;

import kotlin.jvm.internal.Intrinsics;

import java.util.concurrent.Executors;
import java.util.concurrent.ScheduledExecutorService;

public final class BackgroundExecutor {

    public static BackgroundExecutor INSTANCE;
    public static ScheduledExecutorService executor;

    static {
        new BackgroundExecutor();
    }

    public BackgroundExecutor() {
        INSTANCE = this;

        final int cpus = Runtime.getRuntime().availableProcessors();

        // Sized at twice the core count, so 4 cores give 8 threads. Constructing another instance
        // replaces both static fields.
        ScheduledExecutorService service = Executors.newScheduledThreadPool(2 * cpus);
        Intrinsics.checkExpressionValueIsNotNull(service, "Executors.newScheduledTh\u2026().availableProcessors())");

        executor = service;
    }
}
