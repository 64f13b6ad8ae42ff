// Stand-in for internals of Firebase copied into the tree under this name: only the members the
// copied pieces call.
package analytics;

import android.os.Bundle;

/** Receives the analytics events that a connector relays. */
public interface EventCallback {
    void onEvent(Bundle event);
}
