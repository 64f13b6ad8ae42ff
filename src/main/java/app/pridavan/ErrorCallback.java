/*
 * Signals, on the main thread, that fetchConfig has finished, whether it succeeded or failed.
 */
package app.pridavan;

public interface ErrorCallback {
    void onError();
}
