package app.profile

import kotlinx.coroutines.delay

class ProfileDelayedAction(
    val callback: () -> Unit
) {
    /**
     * Waits 500 ms before running the callback. If the coroutine is cancelled during the delay,
     * the callback never runs.
     */
    suspend operator fun invoke() {
        delay(500L)
        callback.invoke()
    }
}
