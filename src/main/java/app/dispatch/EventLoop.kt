@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE")

package app.dispatch

import kotlinx.coroutines.CoroutineDispatcher
import kotlinx.coroutines.DispatchedTask

/**
 * Dispatcher base that counts its users and runs unconfined tasks from its own queue.
 */
internal abstract class EventLoop : CoroutineDispatcher() {
    /**
     * Counts users of this event loop; unconfined ones are counted in the upper 32 bits.
     */
    var useCount = 0L

    /**
     * Queue of unconfined tasks waiting to run.
     */
    var unconfinedQueue: ArrayDeque<DispatchedTask<*>>? = null

    open fun shutdown() {}

    fun delta(unconfined: Boolean): Long {
        // An unconfined user adds 4294967296 (1 shl 32), which leaves the lower 32 bits to count
        // confined users.
        return if (unconfined) (1L shl 32) else 1L
    }

    /**
     * Returns `true` while at least one unconfined user holds this event loop.
     */
    fun isUnconfinedLoopActive(): Boolean = useCount >= delta(true)

    /**
     * Increments [useCount] of this event loop.
     * @param unconfined if `true` then this [EventLoop] increment the unconfined coroutine counter.
     */
    fun incrementUseCount(unconfined: Boolean = false) {
        useCount += delta(unconfined)
        // Only a confined user sets the shutdown request.
        if (!unconfined) isShutdownRequested = true
    }

    /**
     * Decrement [useCount] of this event loop.
     * @param unconfined if `true` then this [EventLoop] decrements the unconfined coroutine counter.
     */
    fun decrementUseCount(unconfined: Boolean = false) {
        // A user gives back the step it took in incrementUseCount.
        useCount -= delta(unconfined)
        // shutdown runs only once the count reaches zero or below, and only if a request was set.
        if (useCount > 0) return
        if (isShutdownRequested) shutdown()
    }

    var isShutdownRequested: Boolean = false

    /**
     * Runs the next unconfined task; returns `false` when there is none.
     */
    fun processUnconfinedTask(): Boolean {
        // Before the first enqueue there is no queue, so there is nothing to run.
        val queue = unconfinedQueue ?: return false

        val task: DispatchedTask<*> = queue.removeFirstOrNull() ?: return false
        task.run()
        return true
    }

    /**
     * Puts a given [task] into the unconfined queue, creating the queue on first use.
     */
    fun enqueueUnconfined(task: DispatchedTask<*>) {
        // The queue is created lazily on first use and kept for later tasks.
        val queue = unconfinedQueue ?: ArrayDeque<DispatchedTask<*>>().also {
            unconfinedQueue = it
        }
        queue.addLast(task)
    }
}
