/*
 * Renders the rental search sheet: a title, pickup and return location rows, pickup and return
 * date rows, an optional time zone note and a button that shows available cars. Every input
 * arrives as State or a plain value, so the composable only reads them. It reports taps upward
 * through onLocationClick and onDateClick, or calls showAvailableCars on the view model with the
 * given scope. Each derived label is cached with remember, keyed on the values it reads, so it is
 * rebuilt only when those change.
 */
package app.booking.ui

import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.navigationBarsPadding
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.width
import androidx.compose.material3.ripple
import androidx.compose.material3.ButtonDefaults
import androidx.compose.material3.HorizontalDivider
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.State
import androidx.compose.runtime.currentComposer
import androidx.compose.runtime.remember
import androidx.compose.ui.Modifier
import androidx.compose.ui.platform.LocalDensity
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import app.theme.Dimens as NavigationDimens
import app.ui.StringResolver
import app.theme.LocalAppColors
import app.theme2.Palette
import app.ui.components.AppButton as PrimaryButton
import app.ui.payment.LabeledRow
import format.FormatDate as formatRentDate
import app.ui.components.TimeFormatUtils
import app.ui.util.resolveString
import kotlinx.coroutines.CoroutineScope
import tormevan.app.ui.screens.velnolia.CalendarDialogArgs
import tormevan.rider.data.app.RiderSettings
import tormevan.rider.database.zone.ZoneEntity
import java.time.LocalDateTime

/**
 * bottomPadding is in pixels and is turned into dp with the current density, with zero treated as
 * unset. A null pickupZoneId or returnZoneId means no particular zone is chosen.
 */
@Composable
fun RentSheetContent(
    bottomPadding: Int,
    strings: StringResolver,
    viewModel: BookingViewModel2,
    coroutineScope: CoroutineScope,
    onLocationClick: (Boolean) -> Unit,
    settings: RiderSettings?,
    pickupZoneId: State<Int?>,
    zones: State<List<ZoneEntity>>,
    returnZoneId: State<Int?>,
    onDateClick: (CalendarDialogArgs) -> Unit,
    dates: State<RentalDates>,
    loading: State<Boolean>
) {
    // Without an explicit bottom padding the sheet keeps clear of the navigation bar
    val modifier = if (bottomPadding == 0) {
        Modifier.navigationBarsPadding()
    } else {
        // Example: at a density of 2.0, a bottomPadding of 48 px becomes 24 dp of bottom padding.
        Modifier.padding(bottom = with(LocalDensity.current) { bottomPadding.toDp() })
    }
    Column(modifier = modifier) {
        Text(
            text = resolveString(strings, "rent.sheet.title"),
            modifier = Modifier.padding(horizontal = 24.dp, vertical = 18.dp),
            color = Palette.ink,
            fontSize = 20.sp,
            fontWeight = FontWeight.Bold,
            lineHeight = 26.sp
        )
        HorizontalDivider(modifier = Modifier.fillMaxWidth(), color = Palette.divider)
        Column(modifier = Modifier.padding(start = 24.dp, end = 24.dp)) {
            // strings is also a key, so a language change relabels the row even when the zone id
            // and list stay the same.
            val pickupLocation = remember(pickupZoneId.value, zones.value, strings) {
                if (pickupZoneId.value != null) {
                    // A set id that has no match in the list, or a matched zone without a badge,
                    // yields an empty subtitle rather than the "all" label; for example, id 7
                    // against a list without zone 7 shows nothing.
                    zones.value.firstOrNull { it.id == pickupZoneId.value }?.badge?.text ?: ""
                } else {
                    // A null id means no zone is chosen and is shown with the rent.all string.
                    strings.get("rent.all")
                }
            }
            // onLocationClick gets true for the pickup row and false for the return row, so one
            // callback serves both.
            LabeledRow(
                label = resolveString(strings, "rent.sheet.pickup.location"),
                subtitle = pickupLocation,
                onTap = { onLocationClick(true) }
            )
            val returnLocation = remember(returnZoneId.value, zones.value, strings) {
                if (returnZoneId.value != null) {
                    zones.value.firstOrNull { it.id == returnZoneId.value }?.badge?.text ?: ""
                } else {
                    strings.get("rent.all")
                }
            }
            LabeledRow(
                label = resolveString(strings, "rent.sheet.return.location"),
                subtitle = returnLocation,
                onTap = { onLocationClick(false) }
            )
            // The date row is built only once settings are loaded, because formatting needs
            // settings.timeZone.
            if (settings != null) {
                Row {
                    // Read once for the Row so both date columns format with the same 12- or
                    // 24-hour choice.
                    val is24Hour = TimeFormatUtils.rememberIs24HourFormat(currentComposer)
                    // Both columns take weight 1f and split the width left after the 24 dp spacer
                    // equally.
                    Column(modifier = Modifier.weight(1f)) {
                        val pickupDateLabel = remember(strings) { strings.get("rent.sheet.pickup.date") }
                        // LocalDateTime.parse expects an ISO local date-time string. An empty
                        // pickupDate is shown as an empty string, as the button below treats an
                        // empty pickupDate as a valid state.
                        val pickupDate = remember(dates.value.startDate, is24Hour, settings.timeZone) {
                            // is24Hour and settings.timeZone are keys too, so a change in clock
                            // style or zone reformats the label without a new date.
                            if (dates.value.startDate.isEmpty()) "" else formatRentDate(
                                LocalDateTime.parse(dates.value.startDate),
                                strings,
                                is24Hour,
                                settings.timeZone
                            )
                        }
                        // Both date rows open the same calendar dialog with the current start and
                        // end dates, and all other CalendarDialogArgs fields are null.
                        LabeledRow(
                            label = pickupDateLabel,
                            subtitle = pickupDate,
                            onTap = { onDateClick(CalendarDialogArgs(dates.value.startDate, dates.value.endDate, null, null, null, null, null)) }
                        )
                    }
                    Spacer(modifier = Modifier.width(24.dp))
                    Column(modifier = Modifier.weight(1f)) {
                        val returnDateLabel = remember(strings) { strings.get("rent.sheet.return.date") }
                        // An empty endDate shows an empty subtitle, the same as the pickup date.
                        val returnDate = remember(dates.value.endDate, is24Hour, settings.timeZone) {
                            if (dates.value.endDate.isEmpty()) "" else formatRentDate(
                                LocalDateTime.parse(dates.value.endDate),
                                strings,
                                is24Hour,
                                settings.timeZone
                            )
                        }
                        LabeledRow(
                            label = returnDateLabel,
                            subtitle = returnDate,
                            onTap = { onDateClick(CalendarDialogArgs(dates.value.startDate, dates.value.endDate, null, null, null, null, null)) }
                        )
                    }
                }
            }
            // The note follows only the pickup zone, so with no matching zone, or a zone whose
            // timezoneInfo is null, it is skipped.
            val timezoneInfo = remember(zones.value, pickupZoneId.value) {
                zones.value.firstOrNull { it.id == pickupZoneId.value }?.timezoneInfo ?: ""
            }
            if (timezoneInfo.isNotEmpty()) {
                Text(
                    text = timezoneInfo,
                    modifier = Modifier.padding(top = 8.dp),
                    color = Palette.textSecondary,
                    fontSize = 14.sp,
                    fontWeight = FontWeight.Normal,
                    lineHeight = 19.sp
                )
            }
        }
        // Only a start date is needed to enable the button, so an empty endDate still allows the
        // search. While loading is true, the button shows its loading state.
        PrimaryButton(
            onClick = { viewModel.showAvailableCars(coroutineScope) },
            modifier = Modifier
                .fillMaxWidth()
                .padding(start = 24.dp, top = 24.dp, end = 24.dp, bottom = NavigationDimens.bottomSpacing),
            enabled = dates.value.startDate.isNotEmpty(),
            colors = ButtonDefaults.buttonColors(
                containerColor = LocalAppColors.current.buttonBackground,
                disabledContainerColor = Palette.disabled
            ),
            text = resolveString(strings, "rent.sheet.show.available.cars"),
            height = 50.dp,
            isLoading = loading.value,
            indication = ripple(bounded = false, color = LocalAppColors.current.buttonContent)
        )
    }
}
