/*
 * Watches a pointer input area for presses and has ReactionTimer report, for each one, the time
 * elapsed since startTime. startTime must be a TimerFinished, or the cast in emitElapsedTick
 * throws.
 */
package app.reaction

import androidx.compose.foundation.gestures.detectTapGestures
import androidx.compose.runtime.MutableLongState
import androidx.compose.ui.input.pointer.PointerInputScope

class ReactionInputWatcher(
    private val startTime: Any,
    private val callback: (OnBigButtonClick) -> Unit,
    private val lastTick: MutableLongState
) {
    
    suspend fun watch(pointerScope: PointerInputScope) {
        with(ReactionTimer(callback, lastTick)) {
            pointerScope.detectTapGestures(onPress = {
                emitElapsedTick(this, startTime)
            })
        }
    }
}
