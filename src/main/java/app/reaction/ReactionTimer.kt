package app.reaction

import android.os.CountDownTimer
import android.os.SystemClock
import androidx.compose.foundation.gestures.PressGestureScope
import androidx.compose.runtime.MutableLongState
import androidx.compose.runtime.MutableState

class ReactionTimer(
    private val callback: (OnBigButtonClick) -> Unit,
    private val lastTick: MutableLongState
) {
    
    // stores the press time once the stored one is more than 300 ms old
    private fun updateLastTick() {
        // A press within 300 ms of the stored tick leaves it unchanged, so rapid repeat presses do
        // not move it forward.
        if (lastTick.longValue + 300 < SystemClock.elapsedRealtime()) {
            lastTick.longValue = SystemClock.elapsedRealtime()
        }
    }
    
    suspend fun emitCountdownTick(pressScope: PressGestureScope, timerState: MutableState<CountDownTimer?>) {
        updateLastTick()
        timerState.value?.cancel()
        // A value of -1 marks a press made before the start signal; the pending countdown is
        // cancelled first so it cannot fire afterwards.
        callback(OnBigButtonClick(-1))
        // Suspends until the finger lifts, so a single press yields exactly one callback.
        pressScope.awaitRelease()
    }
    
    suspend fun emitElapsedTick(pressScope: PressGestureScope, startTime: Any) {
        updateLastTick()
        // The cast throws unless startTime is a TimerFinished; elapsed is measured on the same
        // elapsedRealtime clock, so wall-clock changes have no effect.
        val elapsed = (SystemClock.elapsedRealtime() - (startTime as TimerFinished).finishedAt).toInt()
        // times above 100 ms are reported 40 ms lower
        callback(OnBigButtonClick(if (elapsed > 100) elapsed - 40 else elapsed))
        pressScope.awaitRelease()
    }
}
