package app.rider.ui

import android.text.format.DateFormat
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.ColumnScope
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.remember
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import app.core.showAside
import app.theme2.Palette
import app.ui.StringResolver
import java.time.LocalTime
import java.time.format.DateTimeFormatter
import java.util.Locale
import tormevan.app.ui.screens.zoneinfo.ZoneInfoArgs

// The zone info sheet's slots. Each is one kind of a merged content lambda of this package
// (WorkHoursContent, RiderComposable, RideScreenLambda), whose other kinds belong to other screens.

/**
 * The zone's next opening time under the sheet's header (kind 0 of WorkHoursContent), shown for
 * zones with work hours.
 */
fun zoneWorkHoursSlot(showHours: Boolean, time: String, strings: StringResolver): @Composable () -> Unit =
    { ZoneWorkHoursText(showHours, time, strings) }

/** The zone's description with an optional second text under it (kind 0 of RiderComposable). */
fun zoneDescriptionSlot(description: String, extraText: String?): @Composable () -> Unit =
    { ZoneDescriptionText(description, extraText) }

/**
 * The zone info sheet's content over the map (kind 0 of RideScreenLambda): the zone's texts with
 * the opening time that [zoneName] receives once it is loaded.
 */
fun zoneInfoSheetContent(
    args: ZoneInfoArgs,
    onClose: () -> Unit,
    extraText: String?,
    strings: StringResolver,
    zoneName: MutableState<String>,
): @Composable ColumnScope.() -> Unit =
    { showAside(strings, args, zoneName.value, onClose, extraText) }

/**
 * "zone.work.hours.description" with the opening time ("HH:mm"), in 12-hour form unless the device
 * uses 24-hour time; nothing while [showHours] is false.
 */
@Composable
fun ZoneWorkHoursText(showHours: Boolean, time: String, strings: StringResolver) {
    if (showHours) {
        val context = LocalContext.current
        val text = remember(time, strings) {
            if (time.isEmpty()) "" else {
                String.format(
                    strings.translate("zone.work.hours.description"),
                    if (!DateFormat.is24HourFormat(context)) LocalTime.parse(time,
                        DateTimeFormatter.ofPattern("HH:mm", Locale.GERMANY))
                        .format(DateTimeFormatter.ofPattern("hh:mm a"))
                    else time,
                )
            }
        }
        Text(
            text = text,
            modifier = Modifier.fillMaxWidth().padding(24.dp, 5.dp, 24.dp, 5.dp),
            color = Color.White,
            fontSize = 14.sp,
            fontWeight = FontWeight.W500,
            textAlign = TextAlign.Center,
            lineHeight = 19.sp,
            maxLines = 1,
        )
    }
}

/** The description in bold with the optional [subtitle] under it, 24 dp from the sides. */
@Composable
fun ZoneDescriptionText(title: String, subtitle: String?) {
    Column(Modifier.padding(start = 24.dp, end = 24.dp, bottom = 12.dp)) {
        Text(
            text = title,
            modifier = Modifier.fillMaxWidth().padding(top = 16.dp),
            color = Palette.muted,
            fontSize = 14.sp,
            fontWeight = FontWeight.Bold,
            lineHeight = 19.sp,
        )
        if (subtitle != null) {
            Text(
                text = subtitle,
                modifier = Modifier.fillMaxWidth(),
                color = Palette.muted,
                fontSize = 14.sp,
                fontWeight = FontWeight.Medium,
                lineHeight = 19.sp,
            )
        }
    }
}
