/*
 * Names the editor's current tool; exactly one value holds at a time.
 */
package tools;

/** The editor's current tool: none, or the splash or blur dialog open over the photo. */
public enum EditMode {
    NONE,
    SPLASH,
    BLUR
}
