// Stand-in for internals of Google's DataTransport runtime (transport-runtime), copied into the
// tree under these names; the published library keeps the members they read private.
package encoding;

/** How an event payload is encoded. */
public final class PayloadEncoding {
    public final String name;

    public PayloadEncoding(String name) {
        this.name = name;
    }
}
