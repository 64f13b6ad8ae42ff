// Stand-in for internals of Google's DataTransport runtime (transport-runtime), copied into the
// tree under these names; the published library keeps the members they read private.
package scheduling;

import eventstore.EventStore;
import transport.DeliveryTarget;

/** At start-up, schedules the upload of each target that has stored events. */
public final class StartupScheduler {
    public final EventStore store;
    public final WorkScheduler workScheduler;

    public StartupScheduler(EventStore store, WorkScheduler workScheduler) {
        this.store = store;
        this.workScheduler = workScheduler;
    }

    public interface WorkScheduler {
        void schedule(DeliveryTarget target, int attemptNumber);
    }
}
