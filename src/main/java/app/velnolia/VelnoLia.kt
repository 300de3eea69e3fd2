package app.velnolia

import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.lazy.LazyColumn
import androidx.compose.runtime.Composable
import androidx.compose.runtime.mutableIntStateOf
import androidx.compose.runtime.remember
import androidx.compose.ui.Modifier
import app.ui.pricing.CalendarMonth
import java.time.LocalDate

/**
 * The rental calendar's months in a lazy column, one [MonthDaysComposable] row a month keyed by
 * its year and month: each row draws its month with the fully and partially booked days that fall
 * in it and the chosen days, and a picked day goes to [onDateClick] as the day's label and its
 * month. The first month's measured height is kept in a state of the column.
 */
@Composable
fun VelnoLia(
    months: List<CalendarMonth>,
    fullyBookedDates: List<LocalDate>?,
    partiallyBookedDates: List<LocalDate>?,
    onDateClick: (Any?, Any?) -> Unit,
    selectedRange: Pair<String, CalendarMonth>?,
    bookedRange: Pair<String, CalendarMonth>?,
    minRange: Pair<String, CalendarMonth>?,
    maxRange: Pair<String, CalendarMonth>?,
) {
    val monthHeight = remember { mutableIntStateOf(0) }
    val monthRow = MonthDaysComposable(
        months,
        months,
        monthHeight,
        fullyBookedDates,
        partiallyBookedDates,
        onDateClick,
        selectedRange,
        bookedRange,
        minRange,
        maxRange,
    )
    LazyColumn(modifier = Modifier.fillMaxSize()) {
        items(
            count = months.size,
            key = { index -> "${months[index].year}-${months[index].monthNumber}" },
        ) { index ->
            with(monthRow) { Content(index) }
        }
    }
}
