package app.ui.timepicker

import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.padding
import androidx.compose.runtime.Composable
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import app.ui.components.WheelPicker
import java.time.LocalDateTime
import java.util.Locale

/**
 * An hour wheel and a minute wheel for [time]. The hour wheel offers [hours], the minute wheel
 * those of [minutes] that fall on a [minuteStep] (all of them when the step is 0 or less); each
 * turn gives the new hour to [onHourChange] or the new minute to [onMinuteChange]. Hours are shown
 * on the 12-hour clock when the device's country is [timeFormat] (the settings' country code of
 * the 12-hour format), otherwise on the 24-hour clock.
 */
@Composable
fun TimeWheelPicker(
    time: LocalDateTime,
    timeFormat: String,
    onHourChange: (Int) -> Unit,
    onMinuteChange: (Int) -> Unit,
    minuteStep: Int,
    hours: List<Int>,
    minutes: List<Int>,
) {
    val twelveHour = remember(timeFormat) {
        timeFormat.isNotEmpty() && timeFormat.equals(Locale.getDefault().country, ignoreCase = true)
    }
    val steppedMinutes = remember(minutes, minuteStep) {
        if (minuteStep > 0) minutes.filter { it % minuteStep == 0 } else minutes
    }
    Row(verticalAlignment = Alignment.CenterVertically) {
        WheelPicker(
            modifier = Modifier.padding(end = 4.dp),
            itemLabel = { hour: Int ->
                if (twelveHour) {
                    val clockHour = if (hour % 12 == 0) 12 else hour % 12
                    "$clockHour ${if (hour < 12) "AM" else "PM"}"
                } else {
                    "%02d".format(hour)
                }
            },
            selectedItem = time.hour,
            items = hours,
            onItemSelected = { hour: Int -> onHourChange(hour) },
            itemAlignment = Alignment.CenterEnd,
            contentPadding = PaddingValues(end = 8.dp),
            visibleItemsCount = 3,
            fontWeight = FontWeight.Medium,
            fontSize = 16.sp,
            selectedFontSize = 20.sp,
        )
        WheelPicker(
            modifier = Modifier.padding(start = 4.dp),
            itemLabel = { minute: Int -> "%02d".format(minute) },
            selectedItem = time.minute,
            items = steppedMinutes,
            onItemSelected = { minute: Int -> onMinuteChange(minute) },
            itemAlignment = Alignment.CenterStart,
            contentPadding = PaddingValues(start = 8.dp),
            visibleItemsCount = 3,
            fontWeight = FontWeight.Medium,
            fontSize = 16.sp,
            selectedFontSize = 20.sp,
        )
    }
}
