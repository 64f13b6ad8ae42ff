/*
 * Declares one no-argument callback, called when some event occurs.
 */
package listeners;

/** Told that an event happened. */
public interface ProgressListener {
    void onEvent();
}
