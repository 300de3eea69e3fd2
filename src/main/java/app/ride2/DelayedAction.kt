/*
 * Each run call waits 200 ms, then calls the action; if the coroutine is cancelled during the
 * wait, the action is skipped.
 */
package app.ride2

import kotlinx.coroutines.delay

class DelayedAction(private val action: () -> Unit) {
    suspend fun run() {
        delay(200)
        action()
    }
}
