/*
 * Waits 100 milliseconds, then sets the shared flag to true. If the wait is cancelled, the flag is
 * left unchanged.
 */
package app.map

import androidx.compose.runtime.MutableState
import kotlinx.coroutines.delay

internal class EnableAfterDelay(
    private val enabledState: MutableState<Boolean>
) {

    suspend fun run() {
        delay(100L)
        enabledState.value = true
    }
}
