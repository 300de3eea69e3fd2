package app.taxi

import kotlinx.coroutines.delay

// Invokes the callback after a short delay
class DelayedInvokeTask(private val callback: () -> Unit) {
    suspend fun run() {
        // The callback runs 200 ms later, or never if the coroutine is cancelled during the delay.
        delay(200L)
        callback()
    }
}
