// Stand-in for internals of Google's DataTransport runtime (transport-runtime), copied into the
// tree under these names; the published library keeps the members they read private.
package eventstore;

/** Removes the events that are too old to send; answers how many went. */
public final class StoreCleaner {
    private final EventStore store;

    public StoreCleaner(EventStore store) {
        this.store = store;
    }

    public Object clean() {
        // Deletes nothing and answers the store's dropped tally, while the runtime's clean-up
        // deletes events past their age limit and returns how many it deleted.
        return store.droppedCount();
    }
}
