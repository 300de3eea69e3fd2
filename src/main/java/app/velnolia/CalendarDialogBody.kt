package app.velnolia

import androidx.compose.runtime.Composable
import androidx.compose.runtime.currentComposer
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import java.time.LocalDate
import java.time.LocalDateTime
import tormevan.rider.data.rent.CalendarResponse

/**
 * The rental calendar's body for CalendarScreen's values: [CalendarDialogContent] (the month list,
 * the pickup and return pickers and the confirm button on the view model's callbacks), given
 * states that hold the current values, so that its callbacks read the dates as they are now.
 */
@Composable
fun CalendarDialogBody(
    viewModel: VelnoLiaViewModel,
    timeRange: CalendarUiState,
    loading: Boolean,
    booking: List<LocalDate>?,
    partiallyBooked: List<LocalDate>?,
    calendarResponse: CalendarResponse?,
    endTime: LocalDateTime,
    startTime: LocalDateTime,
) {
    val startState = remember { mutableStateOf(startTime) }.apply { value = startTime }
    val endState = remember { mutableStateOf(endTime) }.apply { value = endTime }
    val rangeState = remember { mutableStateOf(timeRange) }.apply { value = timeRange }
    val loadingState = remember { mutableStateOf(loading) }.apply { value = loading }
    CalendarDialogContent(
        viewModel,
        startState,
        endState,
        booking,
        partiallyBooked,
        calendarResponse,
        rangeState,
        loadingState,
    ).invoke(currentComposer, 0)
}
