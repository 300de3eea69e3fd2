package app.profile

import kotlin.coroutines.Continuation
import kotlinx.coroutines.delay

class ProfileDelayedAction(
    val callback: () -> Unit
) : suspend () -> Unit {
    /** The form that compiled callers pass as a request's start step, with their continuation (null). */
    constructor(callback: () -> Unit, @Suppress("UNUSED_PARAMETER") continuation: Continuation<*>?) : this(callback)

    /**
     * Waits 500 ms before running the callback. If the coroutine is cancelled during the delay,
     * the callback never runs.
     */
    override suspend operator fun invoke() {
        delay(500L)
        callback.invoke()
    }
}
