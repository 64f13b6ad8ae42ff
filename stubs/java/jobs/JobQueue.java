// Stand-in for internals of Google's DataTransport runtime (transport-runtime), copied into the
// tree under these names; the published library keeps the members they read private.
package jobs;

/** Work run on the transport's job queue. */
public final class JobQueue {
    private JobQueue() {
    }

    public interface Job {
        Object execute();
    }
}
