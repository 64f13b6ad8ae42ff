/*
 * A Kotlin function type whose single method c takes three untyped arguments and returns nothing.
 */
package j8;

public interface q_2<P1, P2, P3, R> extends kotlin.Function<R> {
    void c(Object first, Object second, Object third);
}
