// Stand-in for internals of Firebase copied into the tree under this name: only the members the
// copied pieces call.
package tasks;

import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;

/** The executor of background work. */
public final class WorkerPool {
    public static final ExecutorService EXECUTOR = Executors.newSingleThreadExecutor();

    private WorkerPool() {
    }
}
