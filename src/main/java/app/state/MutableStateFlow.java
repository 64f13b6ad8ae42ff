/*
 * Extends ReadableStateFlow with a single setter.
 */
package app.state;

/** A state flow whose value can be set. */
public interface MutableStateFlow<T> extends ReadableStateFlow<T> {
    void setValue(T value);
}
