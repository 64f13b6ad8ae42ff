/*
 * A single mutable count, shared as a static field, that starts at 0.
 */
package adstate;

/** Interstitial gates passed without an ad, shared by the screens. */
public final class AdCounter {
    public static int interstitialClickCount;

    private AdCounter() {
    }
}
