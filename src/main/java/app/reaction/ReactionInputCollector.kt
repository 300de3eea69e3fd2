/*
 * Watches a pointer input area for presses and passes each one to ReactionTimer's countdown
 * handler. That handler cancels any countdown timer held in timerState and reports the press as an
 * early press with -1. It then waits for release before the next press is handled.
 */
package app.reaction

import android.os.CountDownTimer
import androidx.compose.foundation.gestures.detectTapGestures
import androidx.compose.runtime.MutableLongState
import androidx.compose.runtime.MutableState
import androidx.compose.ui.input.pointer.PointerInputScope

class ReactionInputCollector(
    private val callback: (OnBigButtonClick) -> Unit,
    private val lastTick: MutableLongState,
    private val timerState: MutableState<CountDownTimer?>
) {
    
    suspend fun collect(pointerScope: PointerInputScope) {
        with(ReactionTimer(callback, lastTick)) {
            pointerScope.detectTapGestures(onPress = {
                emitCountdownTick(this, timerState)
            })
        }
    }
}
