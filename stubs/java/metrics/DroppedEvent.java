// Stand-in for internals of Google's DataTransport runtime (transport-runtime), copied into the
// tree under these names; the published library keeps the members they read private.
package metrics;

/** An event that was dropped, and why. */
public final class DroppedEvent {
    public enum Reason {
        REASON_UNKNOWN, MESSAGE_TOO_OLD, CACHE_FULL, PAYLOAD_TOO_BIG, MAX_RETRIES_REACHED, INVALID_PAYLOD, SERVER_ERROR
    }
}
