/*
 * Waits ten milliseconds, then sets the held Boolean state to true.
 */
package app.map2

import androidx.compose.runtime.MutableState
import kotlinx.coroutines.delay

internal class DelayedSetTrueLambda(private val state: MutableState<Boolean>) {
    suspend fun run() {
        delay(10L)
        state.value = true
    }
}
