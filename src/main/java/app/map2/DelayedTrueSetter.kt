/*
 * Waits 100 ms, then sets the flag to true; cancellation during the delay leaves it untouched.
 */
package app.map2

import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.delay

class DelayedTrueSetter(
    val flagState: androidx.compose.runtime.MutableState<Boolean>,
) : suspend (CoroutineScope) -> Unit {
    override suspend fun invoke(scope: CoroutineScope) {
        delay(100L)
        flagState.value = true
    }
}
