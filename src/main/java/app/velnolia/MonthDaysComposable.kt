/*
 * Renders one month of a lazy calendar list per index, wrapping CalendarMonthContent in a Box. The
 * first item reports its measured height into gridState. Each item narrows the selected and
 * available day lists to its own year and month before passing them on with the shared callback
 * and slot pairs. A spacer follows the item at the last index of allDates.
 */
package app.velnolia

import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.lazy.LazyItemScope
import androidx.compose.runtime.Composable
import androidx.compose.runtime.MutableIntState
import androidx.compose.runtime.remember
import androidx.compose.ui.Modifier
import androidx.compose.ui.layout.onGloballyPositioned
import androidx.compose.ui.unit.dp
import app.ui.pricing.CalendarMonth
import app.ui.pricing.CalendarMonthContent
import java.time.LocalDate

class MonthDaysComposable(
    private val months: List<CalendarMonth>,
    private val allDates: List<*>,
    private val gridState: MutableIntState,
    private val selectedDays: List<LocalDate>?,
    private val availableDays: List<LocalDate>?,
    private val onSelect: (Any?, Any?) -> Unit,
    private val selection: Pair<String, CalendarMonth>?,
    private val startSlot: Pair<String, CalendarMonth>?,
    private val endSlot: Pair<String, CalendarMonth>?,
    private val pendingSlot: Pair<String, CalendarMonth>?
) {
    @Composable
    fun LazyItemScope.Content(index: Int) {
        val calendarMonth = months[index]
        val slotInfo = if (index == 0) {
            // onGloballyPositioned runs after each layout pass, so gridState follows the first
            // month's current pixel height rather than a single measurement.
            Modifier.onGloballyPositioned { gridState.intValue = it.size.height }
        } else {
            Modifier
        }
        Box(
            modifier = slotInfo
        ) {
            // remember is keyed on the list and the month, so the filter reruns only when either
            // changes; a null list stays null and is passed on as null.
            val selectedDatesInMonth = remember(selectedDays, calendarMonth) {
                selectedDays?.filter { it.year == calendarMonth.year && it.monthValue == calendarMonth.monthNumber }
            }
            val availableRadioSelections = remember(availableDays, calendarMonth) {
                availableDays?.filter { it.year == calendarMonth.year && it.monthValue == calendarMonth.monthNumber }
            }
            CalendarMonthContent(
                calendarMonth,
                onSelect,
                selection,
                startSlot,
                endSlot,
                pendingSlot,
                selectedDatesInMonth,
                availableRadioSelections
            )
        }
        // Adds an empty Spacer with 16 dp padding on each side after the item whose index equals
        // the last index of allDates.
        if (index == allDates.size - 1) {
            Spacer(modifier = Modifier.padding(16.dp))
        }
    }
}
