package app.taxi.calendar

import androidx.compose.runtime.MutableState
import kotlinx.coroutines.delay
import tormevan.rider.data.taxi.ScheduledTime

/**
 * Publishes the received time list to the picker state after a short delay.
 */
internal class ScheduledTimesLoader(
    private val times: List<ScheduledTime>,
    private val timesState: MutableState<List<ScheduledTime>>,
) {
    /**
     * The 100 ms delay defers the state write past the first frame; a cancelled effect never
     * writes.
     */
    suspend fun load() {
        delay(100)
        timesState.value = times
    }
}
