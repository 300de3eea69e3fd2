package app.velnolia

import androidx.compose.runtime.MutableState
import androidx.compose.runtime.State
import app.ui.pricing.CalendarMonth
import app.ui.util.ScopedViewModel
import java.time.LocalDate
import java.time.LocalDateTime
import java.time.temporal.ChronoUnit

/**
 * A picked day of the rental calendar (kind 0 of the merged app.velnolia.SlotSelectionFunction,
 * the form that CalendarDialogContent builds): invoked with the day's label and its
 * [CalendarMonth]. The picked day with the return time becomes the view model's end date; a day
 * that starts the range also becomes the start date (with the pickup time). The dialog's chosen
 * days change through [StateReducer] (its kind says which: 1 and 5 set the return day, the others
 * a new pickup day), checked against the fully booked ([selectedDates]) and partially booked
 * ([availableDates]) days, and each accepted change reloads the calendar for the new dates.
 */
class CalendarDayClick(
    private val owner: VelnoLiaViewModel,
    private val selectedDates: List<LocalDate>?,
    private val availableDates: List<LocalDate>?,
    private val startValue: MutableState<*>,
    private val endValue: MutableState<LocalDateTime>,
) : (Any?, Any?) -> Unit {

    override fun invoke(p1: Any?, p2: Any?) {
        handleSelect(p1 as String, p2 as CalendarMonth)
    }

    /** The picked day with the pickup time becomes the start date. */
    @Suppress("UNCHECKED_CAST")
    private fun onDayPicked(month: CalendarMonth, day: String) {
        val start = (startValue as State<LocalDateTime>).value
        owner.startDate.value = LocalDateTime.of(month.year, month.monthNumber, day.toInt(), start.hour, start.minute)
    }

    private fun padTwoDigits(value: Int): String = value.toString().padStart(2, '0')

    @Suppress("UNCHECKED_CAST")
    private fun handleSelect(day: String, month: CalendarMonth) {
        // Picks one calendar day and decides, from the current range state and the date lists,
        // which selection update to send.
        val dayOfMonth = day.toInt()
        val timeState = endValue as State<LocalDateTime>
        val hour = timeState.value.hour
        val minute = timeState.value.minute
        val year = month.year
        val monthNumber = month.monthNumber
        // Keeps the hour and minute already held in endValue and only swaps the date; an invalid
        // day for the month makes LocalDateTime.of throw.
        val time = LocalDateTime.of(year, monthNumber, dayOfMonth, hour, minute)
        // The date-time is stored before any branch, so it is updated even when the range is then
        // rejected.
        owner.endDate.value = time

        if (owner.args.rentalMaxExtensionDate != null) {
            // Extending a booking: the picked day is the one chosen day
            val selection = Pair(day, month)
            onDayPicked(month, day)
            ScopedViewModel.launchInScope(owner) { state ->
                (state as CalendarUiState).copy(primary = selection, secondary = null)
            }
            return
        }

        val value = owner.dateRange.value
        val start = value.primary

        // No start yet, or a full range already in the ui state: the picked day becomes the new
        // start (code 2).
        if (start == null || value.secondary != null) {
            onDayPicked(month, day)
            ScopedViewModel.launchInScope(owner, StateReducer(day, month, 2))
            owner.dataFlow.invalidate()
            return
        }

        // Orders the picked day against the range start: year, then month, then day
        val startMonth = start.second
        // Positive means the pick is before the start, zero the same day, negative after it.
        // Example: start 15 March, pick 10 March gives 15.compareTo(10) > 0.
        val comparison = if (startMonth.year == year) {
            if (startMonth.monthNumber == monthNumber) {
                start.first.toInt().compareTo(dayOfMonth)
            } else {
                startMonth.monthNumber.compareTo(monthNumber)
            }
        } else {
            startMonth.year.compareTo(year)
        }

        // A pick before the start replaces it (code 3); a pick equal to the start falls through
        // both branches and sends nothing.
        if (comparison > 0) {
            onDayPicked(month, day)
            ScopedViewModel.launchInScope(owner, StateReducer(day, month, 3))
            owner.dataFlow.invalidate()
        } else if (comparison < 0) {
            // Builds ISO yyyy-MM-dd text, hence the two-digit padding; for example 2024, 3, 5
            // becomes "2024-03-05".
            val startDate = LocalDate.parse(
                "${startMonth.year}-${padTwoDigits(startMonth.monthNumber)}-${padTwoDigits(start.first.toInt())}"
            )
            val endDate = LocalDate.parse(
                "$year-${padTwoDigits(monthNumber)}-${padTwoDigits(dayOfMonth)}"
            )

            // A date of selectedDates lies within the picked range
            val selected = selectedDates
            if (selected != null && selected.any { it >= startDate && it <= endDate }) {
                onDayPicked(month, day)
                ScopedViewModel.launchInScope(owner, StateReducer(day, month, 4))
                owner.dataFlow.invalidate()
                return
            }

            val available = availableDates
            if (available != null) {
                // A range of exactly one night, for example 14 to 15 March, sends code 5 before
                // the listed-date checks and without onDayPicked.
                if (startDate.until(endDate, ChronoUnit.DAYS) == 1L) {
                    ScopedViewModel.launchInScope(owner, StateReducer(day, month, 5))
                    owner.dataFlow.invalidate()
                    return
                }
                val startListed = available.any { it == startDate }
                val endListed = available.any { it == endDate }
                if (startListed && endListed) {
                    onDayPicked(month, day)
                    ScopedViewModel.launchInScope(owner, StateReducer(day, month, 6))
                    owner.dataFlow.invalidate()
                    return
                }
                // A listed date lies strictly between the range ends
                if (available.any { it >= startDate.plusDays(1L) && it < endDate }) {
                    onDayPicked(month, day)
                    ScopedViewModel.launchInScope(owner, StateReducer(day, month, 0))
                    owner.dataFlow.invalidate()
                    return
                }
            }

            // Reached when no earlier rule matched, including when availableDates is null; sends
            // code 1 without onDayPicked.
            ScopedViewModel.launchInScope(owner, StateReducer(day, month, 1))
            owner.dataFlow.invalidate()
        }
    }
}
