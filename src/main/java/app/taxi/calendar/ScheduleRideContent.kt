/*
 * Renders the wheel pickers for scheduling a ride's date and time, followed by confirm and cancel
 * buttons. The caller owns all selection state: the wheels show selectedDate and selectedTime and
 * report picks through onDateSelected and onTimeSelected, so they change only when the caller
 * recomposes with new values. The time wheel appears only when a time is selected and the time
 * list is non-empty. While showIcon is true, touches on both wheels are blocked and the confirm
 * button shows its loading state.
 */
package app.taxi.calendar

import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.heightIn
import androidx.compose.foundation.layout.padding
import androidx.compose.material3.HorizontalDivider
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.unit.TextUnit
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import app.ui.StringResolver
import app.theme.Dimens.screenBottomPadding as BottomNavigationPadding
import app.ui.components.AppButton
import app.ui.components.WheelPicker
import app.ui.util.resolveString as resolve
import app.ui.modifier.blockInteractions
import tormevan.rider.data.taxi.ScheduledDate
import tormevan.rider.data.taxi.ScheduledTime

/**
 * Emits three siblings, the wheel box and two buttons, with no container of its own, so the
 * caller's layout decides how they stack.
 */
@Composable
internal fun ScheduleRideContent(
    strings: StringResolver,
    onConfirm: () -> Unit,
    showIcon: Boolean,
    onCancel: () -> Unit,
    selectedDate: ScheduledDate,
    dates: List<ScheduledDate>,
    onDateSelected: (ScheduledDate) -> Unit,
    selectedTime: ScheduledTime?,
    times: List<ScheduledTime>,
    onTimeSelected: (ScheduledTime) -> Unit
) {
    // Center alignment keeps the 35 dp band between the two dividers at the vertical middle of the
    // wheel row, inside a box at least 100 dp tall.
    Box(
        modifier = Modifier.heightIn(min = 100.dp),
        contentAlignment = Alignment.Center
    ) {
        // Selection band drawn behind the pickers
        Column {
            HorizontalDivider(modifier = Modifier.fillMaxWidth(), color = Color.Black.copy(alpha = 0.2f))
            Spacer(modifier = Modifier.height(35.dp))
            HorizontalDivider(modifier = Modifier.fillMaxWidth(), color = Color.Black.copy(alpha = 0.2f))
        }
        Row(verticalAlignment = Alignment.CenterVertically) {
            // Keys are the index of the first equal entry in dates; end alignment and end padding
            // push the dates toward the time wheel in the middle.
            WheelPicker(
                modifier = Modifier.weight(1f),
                itemLabel = { date: ScheduledDate -> date.toString() },
                selectedItem = selectedDate,
                items = dates,
                itemKey = { date: ScheduledDate -> dates.indexOf(date) },
                onItemSelected = { date: ScheduledDate -> onDateSelected(date) },
                itemAlignment = Alignment.CenterEnd,
                contentPadding = PaddingValues(end = 8.dp),
                itemLimit = 5,
                visibleItemsCount = 5,
                loop = false,
                fontWeight = FontWeight.Medium,
                fontSize = 16.sp,
                selectedFontSize = 25.sp,
                letterSpacing = TextUnit.Unspecified,
                enabled = true
            )
            // Skipped, for example, when selectedTime is null while 12 times are available, or
            // when a selection exists but times is empty.
            if (selectedTime != null && times.isNotEmpty()) {
                val timesState = remember { mutableStateOf(times) }
                // Keyed on times, so a new list cancels any pending loader and starts another that
                // writes that list into timesState after 100 ms; remember has no key, so until
                // then the state keeps the first list it saw.
                LaunchedEffect(times) {
                    ScheduledTimesLoader(
                        times = times,
                        timesState = timesState
                    ).load()
                }
                WheelPicker(
                    modifier = Modifier.weight(1f),
                    itemLabel = { time: ScheduledTime -> time.toString() },
                    selectedItem = selectedTime,
                    items = times,
                    onItemSelected = { time: ScheduledTime -> onTimeSelected(time) },
                    itemAlignment = Alignment.CenterStart,
                    contentPadding = PaddingValues(start = 8.dp),
                    itemLimit = 30,
                    visibleItemsCount = 5,
                    loop = false,
                    fontWeight = FontWeight.Medium,
                    fontSize = 16.sp,
                    selectedFontSize = 25.sp,
                    letterSpacing = TextUnit.Unspecified,
                    enabled = true
                )
            } else {
                // Same weight as the time wheel, so the date wheel stays at half width when no
                // time wheel is shown.
                Box(modifier = Modifier.weight(1f))
            }
        }
        // The overlay matches the box's size, so it covers the wheels and the band but not the
        // buttons, which are emitted outside the box.
        if (showIcon) {
            Box(modifier = Modifier.blockInteractions().matchParentSize())
        }
    }
    // Labels are looked up by key through the passed resolver on each recomposition.
    val chooseLabel = strings.resolve("taxi.scheduled.ride.choose.button")
    AppButton(
        onClick = onConfirm,
        modifier = Modifier
            .fillMaxWidth()
            .padding(start = 24.dp, top = 16.dp, end = 24.dp)
            .heightIn(min = 50.dp),
        text = chooseLabel,
        isLoading = showIcon
    )
    val cancelLabel = strings.resolve("prompt_cancel")
    AppButton(
        onClick = onCancel,
        modifier = Modifier
            .fillMaxWidth()
            .padding(start = 24.dp, top = 8.dp, end = 24.dp, bottom = BottomNavigationPadding)
            .heightIn(min = 50.dp),
        text = cancelLabel,
        isSecondary = true
    )
}
