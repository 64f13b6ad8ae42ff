package encoding;

/** Takes values of one type. */
public interface ValueConsumer<T> {
}
