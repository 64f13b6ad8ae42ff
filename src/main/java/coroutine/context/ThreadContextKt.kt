/*
 * Saves and restores the thread-local state of every ThreadContextElement in a coroutine context
 * around running code on a thread. updateThreadContext counts the elements, or reuses a count
 * passed back by the caller, and asks each element to update. It returns a marker for none, the
 * single element's saved value, or a ThreadState for several. restoreThreadContext must get that
 * result with the same context, and undoes elements in reverse order. The file-level suppression
 * lets this code use the kotlinx internal Symbol.
 */
@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE")

package coroutine.context

import kotlin.coroutines.CoroutineContext
import kotlin.coroutines.CoroutineContext.Element
import kotlinx.coroutines.ThreadContextElement
import kotlinx.coroutines.internal.Symbol

internal val NO_THREAD_ELEMENTS_MARKER = Symbol("NO_THREAD_ELEMENTS")

public fun restoreThreadContext(context: CoroutineContext, oldState: Any?) {
    if (oldState === NO_THREAD_ELEMENTS_MARKER) return
    if (oldState is ThreadState) {
        // Restore in the reverse order of the update
        for (i in oldState.elements.size - 1 downTo 0) {
            oldState.elements[i]!!.restoreThreadContext(context, oldState.values[i])
        }
    } else {
        @Suppress("UNCHECKED_CAST")
        val element = context.fold(null, FIND_ELEMENT) as ThreadContextElement<Any?>
        element.restoreThreadContext(context, oldState)
    }
}

private val FIND_ELEMENT = FindElement

private object FindElement : Function2<Any?, Element, Any?> {
    override fun invoke(found: Any?, element: Element): Any? {
        // Keeps the first ThreadContextElement in fold order and ignores later ones.
        return found ?: ((element as? ThreadContextElement<*>) ?: null)
    }
}

public fun updateThreadContext(context: CoroutineContext, oldState: Any?): Any? {
    // A non-null second argument is taken as the result of an earlier count, which skips folding
    // the context again.
    val nElements = oldState ?: countThreadElements(context)
    when {
        nElements === 0 -> return NO_THREAD_ELEMENTS_MARKER
        nElements is Int -> return context.fold(ThreadState(context, nElements), COLLECT_ELEMENTS)
        else -> return (nElements as ThreadContextElement<Any?>).updateThreadContext(context)
    }
}

private val COLLECT_ELEMENTS = CollectElements

private object CollectElements : Function2<Any?, Element, Any?> {
    override fun invoke(state: Any?, element: Element): Any? {
        val threadState = state as ThreadState
        if (element is ThreadContextElement<*>) {
            @Suppress("UNCHECKED_CAST")
            val contextElement = element as ThreadContextElement<Any?>
            val value = contextElement.updateThreadContext(threadState.context)
            threadState.values[threadState.index] = value
            threadState.elements[threadState.index++] = contextElement
        }
        return threadState
    }
}

private fun countThreadElements(context: CoroutineContext): Any? {
    return context.fold(0, COUNT_ELEMENTS)!!
}

private val COUNT_ELEMENTS = CountElements

// Yields 0 for no element, the element itself for a single one, otherwise the count
private object CountElements : Function2<Any?, Element, Any?> {
    override fun invoke(countSoFar: Any?, element: Element): Any? {
        if (element is ThreadContextElement<*>) {
            // Example: the first element turns 0 into that element, a second turns it into 1 + 1 =
            // 2, and a third turns it into 3.
            val count = countSoFar as? Int ?: 1
            return if (count == 0) element else count + 1
        }
        return countSoFar
    }
}

/** The thread context elements of a context and the values they saved, filled in fold order. */
private class ThreadState(val context: CoroutineContext, n: Int) {
    val values = arrayOfNulls<Any>(n)
    val elements = arrayOfNulls<ThreadContextElement<Any?>>(n)
    var index = 0
}
