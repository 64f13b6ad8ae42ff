// Stand-in for internals of Google's DataTransport runtime (transport-runtime), copied into the
// tree under these names; the published library keeps the members they read private.
package eventstore;

import java.util.ArrayList;
import java.util.List;

import metrics.DroppedEvent;
import transport.DeliveryTarget;

/** The event store: the delivery targets it holds and the clock it stamps with. */
public class EventStore {
    public final Clock clock = System::currentTimeMillis;
    private final List<DeliveryTarget> targets = new ArrayList<>();
    private int dropped;

    public void addTarget(DeliveryTarget target) {
        targets.add(target);
    }

    public Iterable<DeliveryTarget> loadTargets() {
        return new ArrayList<>(targets);
    }

    /** Counts events dropped for a reason, per log source. */
    public void recordDropped(int count, DroppedEvent.Reason reason, String logSource) {
        // Sums into one total and ignores reason and logSource, while the runtime's event store
        // keeps a count per log source and reason.
        dropped += count;
    }

    public int droppedCount() {
        return dropped;
    }

    public interface Clock {
        long getTime();
    }

    /** A step run against the store's database. */
    public interface Operation {
        Object apply(Object database);
    }
}
