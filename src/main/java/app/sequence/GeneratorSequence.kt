/*
 * Lazy sequence whose first element comes from initialValue and each later one from
 * nextValueFunction applied to the previous element, ending at the first null. Each iterator call
 * starts again from initialValue.
 */
package app.sequence

public class GeneratorSequence<T> public constructor(val initialValue: () -> T?, val nextValueFunction: (T) -> T?) : Sequence<T> {
    public override fun iterator(): Iterator<T> = object : Iterator<T> {
        var nextItem: T? = null
        var state: Int = -2 // -2 for initial unknown, -1 for next unknown, 0 for done, 1 for continue
        fun calcNext() {
            // The non-null assertion holds because state is -1 only after next returned a non-null
            // item.
            nextItem = if (state == -2) initialValue() else nextValueFunction(nextItem!!)
            state = if (nextItem == null) 0 else 1
        }

        public override fun next(): T {
            if (state < 0) {
                calcNext()
            }
            if (state == 0) throw NoSuchElementException()
            val result = nextItem as T
            state = -1
            return result
        }

        public override fun hasNext(): Boolean {
            if (state < 0) {
                calcNext()
            }
            return state == 1
        }
    }
}
