package app.state;

/** A state flow that can be read. */
public interface ReadableStateFlow<T> {
}
