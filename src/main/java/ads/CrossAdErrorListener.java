/*
 * Error callback holding a CrossAdManager; onError only checks that the manager is non-null.
 */
package ads;

import java.util.Objects;

import app.pridavan.ErrorCallback;

public final class CrossAdErrorListener implements ErrorCallback {
    public final CrossAdManager manager;

    @Override
    public final void onError() {
        // Throws NullPointerException when constructed with null.
        Objects.requireNonNull(manager);
    }

    public CrossAdErrorListener(CrossAdManager manager) {
        this.manager = manager;
    }
}
