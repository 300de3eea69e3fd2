/*
 * Suspends for 5000 ms, then returns true.
 */
package app.map.animation

import kotlinx.coroutines.delay

private class ErrorDelayCoroutine(private val error: Throwable) {

    suspend fun run(): Boolean {
        delay(5000L)
        return true
    }
}
