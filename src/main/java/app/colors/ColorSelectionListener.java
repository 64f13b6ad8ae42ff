/*
 * Callback that receives the chosen palette entry as its color string.
 */
package app.colors;

public interface ColorSelectionListener {
    void onColorSelected(String color);
}
