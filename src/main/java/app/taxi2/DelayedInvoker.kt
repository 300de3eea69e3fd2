/*
 * Suspends for 200 ms, then runs the given action once.
 */
package app.taxi2

import kotlinx.coroutines.delay

suspend fun delayedInvoker(
    action: () -> Unit
) {
    delay(200L)
    action()
}
