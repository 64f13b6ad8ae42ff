/*
 * Listener for cross-promotion ad load, show, fail, click and close events.
 */
package app.pridavan;

public interface CrossAdCallback {
    void onLoad();

    void onShow();

    void onFail();

    void onClick();

    void onClose();
}
