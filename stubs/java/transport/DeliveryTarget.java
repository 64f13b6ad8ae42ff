// Stand-in for internals of Google's DataTransport runtime (transport-runtime), copied into the
// tree under these names; the published library keeps the members they read private.
package transport;

/** Where events go: a backend and its extras. */
public final class DeliveryTarget {
    public final String backendName;

    public DeliveryTarget(String backendName) {
        this.backendName = backendName;
    }
}
