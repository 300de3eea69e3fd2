/*
 * Waits 50 milliseconds, then sets the given visibility state to true.
 */
package app.map2

import androidx.compose.runtime.MutableState
import kotlinx.coroutines.delay

class ShowAfterDelayJob(private val visibleFlow: MutableState<Boolean>) {
    suspend fun run() {
        delay(50L)
        visibleFlow.value = true
    }
}
