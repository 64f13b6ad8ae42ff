/*
 * Wraps another ReadableStateFlow, held in source, in a type that also implements
 * ReadableStateFlow.
 */
package app.state;

public final class ReadOnlyStateFlow<T> implements ReadableStateFlow<T> {
    public final ReadableStateFlow<T> source;

    public ReadOnlyStateFlow(ReadableStateFlow<T> readableStateFlow) {
        this.source = readableStateFlow;
    }
}
