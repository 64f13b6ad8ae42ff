// Stand-in for internals of Firebase copied into the tree under this name: only the members the
// copied pieces call.
package analytics;

/** Relays analytics events to its receiver. */
public class EventRelay {
    public final EventCallback receiver;

    public EventRelay(EventCallback receiver) {
        this.receiver = receiver;
    }
}
