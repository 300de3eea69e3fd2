/*
 * Sets the flag to true after 999 ms; cancelling during the delay leaves it unchanged.
 */
package app.map2

import androidx.compose.runtime.MutableState
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.delay

class DelayedTrueSetter2(
    private val flag: MutableState<Boolean>
) {
    suspend fun invoke(
        scope: CoroutineScope
    ) {

        delay(999)

        flag.value = true
    }
}
