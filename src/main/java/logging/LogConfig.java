/*
 * Holds one compile-time boolean constant, now false, in a class that cannot be instantiated.
 */
package logging;

/** Whether the photo SDK writes its debug log lines. */
public final class LogConfig {
    public static final boolean DEBUG = false;

    private LogConfig() {
    }
}
