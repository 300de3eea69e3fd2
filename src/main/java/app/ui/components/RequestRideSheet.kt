package app.ui.components

import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.heightIn
import androidx.compose.foundation.layout.padding
import androidx.compose.material3.HorizontalDivider
import androidx.compose.material3.RadioButton
import androidx.compose.runtime.Composable
import androidx.compose.runtime.MutableIntState
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import app.taxi2.OpenAddComment
import app.taxi2.OpenCalendar
import app.taxi2.ScheduleCheckAction
import app.taxi2.ScheduledDateTime
import app.theme2.Palette
import app.ui.StringResolver
import tormevan.app.ui.screens.home.taxi.requestride.TaxiRequestRideArgs
import tormevan.rider.data.taxi.TaxiClass
import tormevan.rider.data.taxi.TaxiClassesResponseSuccess

/**
 * The ride request screen's sheet: the offered classes (a class for scheduled rides only opens
 * the calendar until a time is chosen, ScheduleCheckAction), the time of the ride (now, or the
 * date and time chosen; it opens the calendar, OpenCalendar), the comment for the driver (it opens
 * the comment sheet, OpenAddComment), the payment method, and the request button: "request" for
 * a ride now, the scheduled request with its date and time otherwise, busy while the request runs.
 * [isScheduled] marks a ride that the calendar booked for later without a time.
 */
@Composable
fun RequestRideSheet(
    selectedClass: TaxiClass?,
    scheduledTime: ScheduledDateTime?,
    classesResult: TaxiClassesResponseSuccess,
    args: TaxiRequestRideArgs,
    selectedClassId: MutableIntState,
    paymentLabel: String,
    paymentDescription: String?,
    paymentIcon: String?,
    onPaymentMethodClick: () -> Unit,
    onEvent: (Any?) -> Unit,
    comment: String,
    strings: StringResolver,
    isLoading: Boolean,
    onRequest: (Any?) -> Unit,
    isScheduled: Boolean,
) {
    Column(Modifier.fillMaxWidth().padding(top = 8.dp, bottom = 16.dp)) {
        for (taxiClass in classesResult.classes) {
            val onClick = ScheduleCheckAction(classesResult, scheduledTime != null, onEvent, taxiClass) { _: Any? ->
                selectedClassId.intValue = taxiClass.id
                kotlin.Unit
            }
            SheetRow(
                onClick = { onClick.invoke() },
                enabled = taxiClass.enabled,
            ) {
                Column(Modifier.weight(1f)) {
                    SubscriptionText(taxiClass.title, color = Palette.titleText, fontSize = 16.sp, fontWeight = FontWeight.Normal, lineHeight = 22.sp)
                    val note = taxiClass.highlight ?: taxiClass.note
                    if (note != null) {
                        SubscriptionText(note, color = Palette.labelText, fontSize = 13.sp, lineHeight = 18.sp)
                    }
                }
                taxiClass.price?.let {
                    SubscriptionText(it, Modifier.padding(horizontal = 8.dp), color = Palette.titleText, fontSize = 16.sp, fontWeight = FontWeight.Medium)
                }
                RadioButton(selected = selectedClass?.id == taxiClass.id, onClick = null, enabled = taxiClass.enabled, colors = radioButtonColors())
            }
            HorizontalDivider()
        }
        // The ride's time: the calendar opens on it, offering "now" unless the classes skip it.
        val timeLabel = scheduledTime?.let { listOfNotNull(it.date.title, it.time?.title).joinToString(" ") }
            ?: strings.resolve("taxi.scheduled.ride.now")
        SheetRow(onClick = { onEvent(OpenCalendar(classesResult.scheduledData?.skipAsap != true)) }) {
            SubscriptionText(timeLabel, Modifier.weight(1f), color = Palette.titleText, fontSize = 16.sp, lineHeight = 22.sp, maxLines = 1)
        }
        HorizontalDivider()
        // The comment: the comment sheet opens with it and the classes' length limit (none when
        // the answer gives none).
        SheetRow(onClick = { onEvent(OpenAddComment(comment, classesResult.maxCommentLength ?: Int.MAX_VALUE)) }) {
            SubscriptionText(
                comment.ifEmpty { strings.resolve("add.comment.placeholder") },
                Modifier.weight(1f),
                color = if (comment.isEmpty()) Palette.labelText else Palette.titleText,
                fontSize = 16.sp,
                lineHeight = 22.sp,
                maxLines = 1,
            )
        }
        HorizontalDivider()
        SheetRow(onClick = onPaymentMethodClick) {
            Column(Modifier.weight(1f)) {
                SubscriptionText(paymentLabel, color = Palette.titleText, fontSize = 16.sp, lineHeight = 22.sp, maxLines = 1)
                if (paymentDescription != null) {
                    SubscriptionText(paymentDescription, color = Palette.labelText, fontSize = 13.sp, lineHeight = 18.sp, maxLines = 1)
                }
            }
        }
        val requestTitle = when {
            scheduledTime != null -> listOfNotNull(strings.resolve("taxi.scheduled.ride.request"), scheduledTime.date.title, scheduledTime.time?.title).joinToString(" ")
            isScheduled || classesResult.scheduledRidesOnly -> strings.resolve("taxi.scheduled.ride.request")
            else -> strings.resolve("taxi.request.ride.request")
        }
        AppButton(
            onClick = { onRequest(selectedClass) },
            modifier = Modifier.fillMaxWidth().padding(start = 24.dp, top = 16.dp, end = 24.dp),
            text = requestTitle,
            enabled = selectedClass != null && selectedClass.enabled,
            isLoading = isLoading,
        )
    }
}

/** One clickable row of the sheet, 24dp in from its edges. */
@Composable
private fun SheetRow(
    onClick: () -> Unit,
    enabled: Boolean = true,
    content: @Composable androidx.compose.foundation.layout.RowScope.() -> Unit,
) {
    Row(
        Modifier
            .fillMaxWidth()
            .clickable(enabled = enabled, onClick = onClick)
            .padding(horizontal = 24.dp)
            .heightIn(min = 52.dp),
        verticalAlignment = Alignment.CenterVertically,
        content = content,
    )
}
