/*
 * Keeps a picked taxi time in line with the offered times, whose values are "hour:minute" text.
 * Run as a suspend block, it rewrites the shared selectedTime state. An offered pick is kept, and
 * a pick that is not offered moves to a neighbouring time. Without a pick, it takes the
 * carried-over date-time's time, or else the first offered time after the clock.
 */
package app.taxi.calendar

import androidx.compose.runtime.MutableState
import app.taxi2.ScheduledDateTime
import java.util.Calendar
import kotlin.coroutines.Continuation
import kotlinx.coroutines.CoroutineScope
import tormevan.rider.data.taxi.ScheduledTime

class ScheduledTimeSelector(
    private val scheduledTimes: List<ScheduledTime>,
    private val selectedTime: MutableState<ScheduledTime?>,
    private val selectedDateTime: MutableState<ScheduledDateTime?>
) : suspend (CoroutineScope) -> Unit {
    /** The form that compiled callers launch as an effect's block (the completion is null). */
    constructor(
        scheduledTimes: List<ScheduledTime>,
        selectedTime: MutableState<ScheduledTime?>,
        selectedDateTime: MutableState<ScheduledDateTime?>,
        @Suppress("UNUSED_PARAMETER") completion: Continuation<*>?,
    ) : this(scheduledTimes, selectedTime, selectedDateTime)

    override suspend fun invoke(scope: CoroutineScope) = invoke()

    operator fun invoke() {
        // With nothing offered, any old pick is cleared.
        if(scheduledTimes.isEmpty()) {
            selectedTime.value = null
            return
        }

        val currentSelectedValue = selectedTime.value
        val validTime = if (currentSelectedValue != null) {
            val time = currentSelectedValue.value.split(":")
            val scheduledTimesCurrentSeparated = scheduledTimes.map { it.value.split(":") }
            // The return inside this inlined lambda leaves invoke itself. Each value needs a
            // colon, or reading part 1 fails.
            scheduledTimesCurrentSeparated.forEachIndexed { index, s ->
                val scheduledHour = s[0]
                val scheduledMinute = s[1]
                val exactMatch = scheduledHour == time[0] && scheduledMinute == time[1]
                if(exactMatch) return
                else {

                    // The parts compare as strings. Example: with a pick of 10:00 among 08:00,
                    // 09:30 and 11:00, the first later time is at index 2, so 09:30 at index 1 is
                    // chosen; if the first time is already later, index 0 is kept.
                    val scheduledTimeBiggerThanSelected = scheduledHour > time[0] || (scheduledHour == time[0] && scheduledMinute >= time[1])
                    if(scheduledTimeBiggerThanSelected) {
                        selectedTime.value = scheduledTimes[(index - 1).coerceAtLeast(0)]
                        return
                    }
                }
            }
            // A pick later than every offered time moves to the last one.
            selectedTime.value = scheduledTimes.last()
            return
        }
        else selectedDateTime.value?.time

        // A carried-over date-time time is assigned here and kept; the current-time pick below
        // only runs without one.
        if(validTime!=null) {
            val newTime = validTime
            selectedTime.value = newTime
            return
        }

        // take current hour minute. if current hour minute more than the api
        // hour minute, use the smallest time

        val calendar = Calendar.getInstance()
        val hour = calendar.get(Calendar.HOUR_OF_DAY)
        val minute = calendar.get(Calendar.MINUTE)

        // This stays 0 when no time is after now, so the first time is taken. Example: at 10:15
        // among 08:00, 09:30 and 11:00 the pick is 11:00; at 23:00 it is 08:00.
        var biggerThanCurrentIndex = 0
        for ((index, times) in scheduledTimes.map { it.value.split(":") }.withIndex()) {
            val scheduledHour = times[0]
            val scheduledMinute = times[1]
            if(scheduledHour.toInt() > hour || (scheduledHour.toInt() == hour && scheduledMinute.toInt() > minute)) {
                biggerThanCurrentIndex = index
                break
            }
        }
        selectedTime.value = scheduledTimes[biggerThanCurrentIndex]
    }

}
