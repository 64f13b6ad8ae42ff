// Stand-in for internals of Google's DataTransport runtime (transport-runtime), copied into the
// tree under these names; the published library keeps the members they read private.
package sync;

/** Runs work under the store's lock. */
public final class SyncGuard {
    private SyncGuard() {
    }

    public interface Work {
        Object execute();
    }
}
