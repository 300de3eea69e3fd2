/*
 * Provides the Compose screens for picking rental dates and times, plus the bottom sheet that
 * hosts the rental card. CalendarScreen turns the view model's flows into plain values, parses
 * booked dates when an existing booking is loaded, and hands everything to CalendarScreenContent;
 * it forwards each emitted selection to onDone. BookingTimePickers is stateless: it draws the
 * month calendar, then pickup and return wheel pickers whose allowed hours and minutes it derives
 * from the time ranges, then a confirm button, with a dimming progress overlay on top.
 * BottomSheetContent derives the peek height and a drag-driven content alpha from the sheet state,
 * keeps a shared sheet height that it reports upward, and passes view-model state into the sheet
 * content.
 */
package app.ui.payment

import androidx.compose.animation.core.tween
import androidx.compose.animation.fadeIn
import androidx.compose.animation.fadeOut
import androidx.compose.foundation.background
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.BoxWithConstraints
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.WindowInsets
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.navigationBars
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.statusBarsPadding
import androidx.compose.foundation.layout.systemBarsPadding
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material3.CircularProgressIndicator
import androidx.compose.material3.HorizontalDivider
import androidx.compose.material3.SheetValue
import androidx.compose.material3.Surface
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.collectAsState
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableIntStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.rememberCoroutineScope
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.alpha
import androidx.compose.ui.draw.clip
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.RectangleShape
import androidx.compose.ui.platform.LocalDensity
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import app.booking.ui.RentalCardComposable as RentSheetContent
import app.booking.ui.BookingViewModel2 as RentViewModel
import settings.LocalSettings as LocalRiderSettings
import app.velnolia.CalendarDialogBody as CalendarScreenContent
import app.velnolia.VelnoLia
import app.velnolia.VelnoLiaViewModel
import app.velnolia.DateSelected
import app.theme2.Palette
import app.ui.components.PrimaryButton
import app.ui.components.ScreenTopBar as TopBar
import tormevan.core.ui.components.RentSheetState
import app.theme.Dimens
import app.navigation.LocalNavigator as LocalTranslations
import app.ui.timepicker.TimeWheelPicker
import app.ui.util.SystemBarsColor as SystemBarsEffect
import app.ui.util.resolveString
import java.time.LocalDate
import java.time.LocalDateTime
import java.time.LocalTime
import app.ui.pricing.CalendarMonth
import androidx.hilt.navigation.compose.hiltViewModel
import tormevan.core.ui.components.RentBottomSheet as AnchoredBottomSheet
import tormevan.rider.data.rent.TimeRange

/**
 * Collects the calendar view model's state and shows the calendar, and calls onDone for every
 * DateSelected that the view model's selectedFlow emits.
 */
@Composable
fun CalendarScreen(
    viewModel: VelnoLiaViewModel?,
    onDone: (DateSelected) -> Unit
) {
    // The parameter is shadowed here; when the caller passes null, Hilt supplies the view model
    // from the current ViewModelStoreOwner.
    val viewModel = viewModel ?: hiltViewModel<VelnoLiaViewModel>()
    val startTime by viewModel.startDate.collectAsState()
    val endTime by viewModel.endDate.collectAsState()
    val timeRange by viewModel.dateRange.collectAsState()
    // The hasEndDate flow is what the content receives as its loading flag.
    val loading by viewModel.hasEndDate.collectAsState()
    // uiState is only collected when extending an existing booking; for a new rental
    // calendarResponse stays null, so no booked dates reach the calendar.
    val calendarResponse = if (viewModel.args.bookingId != null) {
        viewModel.uiState.collectAsState().value
    } else null
    // A chosen car's calendar runs the load too, whose first answer ends the hasEndDate overlay;
    // its answer stays unread, as the pickers read its time ranges as an extension's.
    if (viewModel.args.vehicleId != null) viewModel.uiState.collectAsState()

    // Keyed on the list, so the strings are parsed again only when the response's list changes.
    // LocalDate.parse expects ISO-8601 dates, and a malformed entry throws during composition. A
    // null response gives null, not an empty list.
    val fullyBooked = remember(calendarResponse?.fullyBookedDates) {
        calendarResponse?.fullyBookedDates?.map { date -> LocalDate.parse(date) }
    }
    val partiallyBooked = remember(calendarResponse?.partiallyBookedDates) {
        calendarResponse?.partiallyBookedDates?.map { date -> LocalDate.parse(date) }
    }

    Surface(modifier = Modifier.fillMaxSize(), color = Color.White) {
        CalendarScreenContent(
            viewModel = viewModel,
            timeRange = timeRange,
            loading = loading,
            booking = fullyBooked,
            partiallyBooked = partiallyBooked,
            calendarResponse = calendarResponse,
            endTime = endTime,
            startTime = startTime,
        )
    }

    // Called on every composition of this screen with fixed arguments.
    SystemBarsEffect(Color.Transparent, true, false, null)

    // Keyed on Unit, so collection starts once when the screen enters composition and lasts until
    // it leaves. The onDone captured at that first launch is the one that keeps being called, and
    // it runs once per emission.
    LaunchedEffect(Unit) {
        viewModel.selectedFlow.collect { result -> onDone(result) }
    }
}

/**
 * Draws calendar, time pickers and confirm button from hoisted state only; every change goes back
 * out through the callbacks. The pickup picker appears only for a new rental (bookingId null), and
 * neither picker appears when no settings are provided.
 */
@Composable
fun BookingTimePickers(
    months: List<CalendarMonth>,
    navigateBack: () -> Unit,
    onDateClick: (Any?, Any?) -> Unit,
    selectedRange: Pair<String, CalendarMonth>?,
    bookedRange: Pair<String, CalendarMonth>?,
    minRange: Pair<String, CalendarMonth>?,
    maxRange: Pair<String, CalendarMonth>?,
    onConfirm: () -> Unit,
    loading: Boolean,
    bookingId: Int?,
    startTime: LocalDateTime,
    onStartHourChange: (Int) -> Unit,
    onStartMinuteChange: (Int) -> Unit,
    endTime: LocalDateTime,
    onEndHourChange: (Int) -> Unit,
    onEndMinuteChange: (Int) -> Unit,
    showOverlay: Boolean,
    fullyBookedDates: List<LocalDate>?,
    partiallyBookedDates: List<LocalDate>?,
    timeRanges: List<TimeRange>?,
) {
    val settings = LocalRiderSettings.current
    val translations = LocalTranslations.current
    Column(modifier = Modifier.systemBarsPadding()) {
        // Keyed on bookingId, so the title switches between the extension and the new-rental text
        // only when that id changes.
        val title = remember(bookingId) {
            translations.getString(if (bookingId != null) "rent.extend.booking.title" else "rent.calendar.title")
        }
        TopBar(title = title, onBack = navigateBack)

        Box {
            Column {
                // weight(1f) gives the calendar whatever height is left after the pickers, the
                // dividers and the button.
                BoxWithConstraints(modifier = Modifier.weight(1f)) {
                    VelnoLia(
                        months,
                        fullyBookedDates,
                        partiallyBookedDates,
                        onDateClick,
                        selectedRange,
                        bookedRange,
                        minRange,
                        maxRange
                    )
                }

                HorizontalDivider(color = Palette.divider)

                Row(
                    modifier = Modifier
                        .padding(start = 24.dp, top = 16.dp, end = 24.dp)
                        .alpha(if (selectedRange == null) 0f else 1f),
                ) {
                    if (settings != null) {
                        // Pickup time is chosen only for a new rental; an extension shows just the
                        // return picker.
                        if (bookingId == null) {
                            Column(
                                modifier = Modifier.weight(1f),
                                horizontalAlignment = Alignment.CenterHorizontally
                            ) {
                                Text(
                                    text = resolveString(translations, "rent.calendar.pickup"),
                                    color = Palette.textPrimary,
                                    fontSize = 16.sp,
                                    fontWeight = FontWeight.SemiBold,
                                    textAlign = TextAlign.Start,
                                    lineHeight = 22.sp,
                                    maxLines = 1
                                )
                                // The white, clipped box holds the wheel, and its content is
                                // centered so the selection band lines up with the wheel's middle.
                                Box(
                                    modifier = Modifier
                                        .padding(top = 10.dp)
                                        .background(Color.White, RectangleShape)
                                        .clip(RectangleShape),
                                    contentAlignment = Alignment.Center
                                ) {
                                    // The 40 dp rounded band is drawn first, so the wheel renders
                                    // over it.
                                    Box(
                                        modifier = Modifier
                                            .background(Palette.pickerSelection, RoundedCornerShape(8.dp))
                                            .fillMaxWidth()
                                            .height(40.dp)
                                    )

                                    // Hours that no booked range touches
                                    val pickupHours = remember(timeRanges) {
                                        // Any hour a range touches, even for one minute, is
                                        // removed. For a range "10:30" to "12:15", hours 10, 11
                                        // and 12 are dropped and 0..9 and 13..23 remain, in
                                        // ascending order because the set keeps insertion order. A
                                        // range whose end hour is below its start hour gives an
                                        // empty IntRange and blocks nothing, and a non-numeric
                                        // hour throws NumberFormatException.
                                        if (timeRanges != null) {
                                            val allHours = (0..23).toSet()
                                            val bookedHours = timeRanges.flatMap { range ->
                                                val fromHour = range.pickupFrom.split(":")[0].toInt()
                                                val toHour = range.pickupTo.split(":")[0].toInt()
                                                (fromHour..toHour).toList()
                                            }
                                            (allHours - bookedHours.toSet()).toList()
                                        } else {
                                            // With no ranges loaded the picker gets no allowed
                                            // hours rather than all of them.
                                            emptyList()
                                        }
                                    }

                                    // Free minutes of the selected pickup hour
                                    val pickupMinutes = remember(startTime.hour, pickupHours, timeRanges) {
                                        // A fully free hour offers all 60 minutes; otherwise only
                                        // the minutes left over after every range touching that
                                        // hour is subtracted.
                                        if (pickupHours.contains(startTime.hour)) {
                                            List(60) { it }
                                        } else if (timeRanges != null) {
                                            val hour = startTime.hour
                                            val allMinutes = (0..59).toSet()
                                            val bookedMinutes = ArrayList<Int>()
                                            // Traced for the range "10:30" to "12:15": hour 10
                                            // books 30..59 and leaves 0..29, hour 12 books 0..15
                                            // and leaves 16..59, and hour 11 lies strictly inside,
                                            // so the whole block returns an empty list whatever
                                            // other ranges say.
                                            for (range in timeRanges) {
                                                val from = range.pickupFrom.split(":")
                                                val to = range.pickupTo.split(":")
                                                val fromHour = from[0].toInt()
                                                val toHour = to[0].toInt()
                                                // The start-hour test comes first, so a range
                                                // opening and closing in the same hour books only
                                                // its span; for example "10:05" to "10:20" books
                                                // 5..20 of hour 10.
                                                val minutes: Collection<Int> = if (hour == fromHour) {
                                                    val fromMinute = from[1].toInt()
                                                    val toMinute = to[1].toInt()
                                                    if (hour == toHour) {
                                                        (fromMinute..toMinute).toList()
                                                    } else if (fromMinute == 0) {
                                                        // A range starting on the hour books that whole
                                                        // hour.
                                                        allMinutes
                                                    } else {
                                                        (fromMinute..59).toList()
                                                    }
                                                } else if (hour == toHour) {
                                                    (0..to[1].toInt()).toList()
                                                } else if (fromHour + 1 <= hour && hour < toHour) {
                                                    // the whole hour lies inside a booked range
                                                    return@remember emptyList<Int>()
                                                } else {
                                                    // A range that neither starts, ends nor spans this
                                                    // hour blocks no minute here.
                                                    emptyList<Int>()
                                                }
                                                // Minutes from several ranges pile up here;
                                                // duplicates do no harm because the list becomes a
                                                // set before subtracting.
                                                bookedMinutes.addAll(minutes)
                                            }
                                            (allMinutes - bookedMinutes.toSet()).toList()
                                        } else {
                                            emptyList()
                                        }
                                    }

                                    // startTime is only displayed here; hour and minute changes go
                                    // back through the callbacks, with the two computed lists
                                    // passed as the last arguments.
                                    TimeWheelPicker(
                                        startTime,
                                        settings.formatTimeCountryCode12Hour,
                                        onStartHourChange,
                                        onStartMinuteChange,
                                        settings.velnoLiaMinuteIncrement,
                                        pickupHours,
                                        pickupMinutes
                                    )
                                }
                            }
                            // The gap is only needed when both pickup and return columns are
                            // shown.
                            Spacer(modifier = Modifier.width(16.dp))
                        }

                        // The return column is always shown when settings exist; for an extension
                        // it is the only weighted child, so it takes the full row width.
                        Column(
                            modifier = Modifier.weight(1f),
                            horizontalAlignment = Alignment.CenterHorizontally
                        ) {
                            Text(
                                text = resolveString(translations, "rent.calendar.return"),
                                color = Palette.textPrimary,
                                fontSize = 16.sp,
                                fontWeight = FontWeight.SemiBold,
                                textAlign = TextAlign.Start,
                                lineHeight = 22.sp,
                                maxLines = 1
                            )
                            Box(
                                modifier = Modifier
                                    .padding(top = 10.dp)
                                    .background(Color.White, RectangleShape)
                                    .clip(RectangleShape),
                                contentAlignment = Alignment.Center
                            ) {
                                Box(
                                    modifier = Modifier
                                        .background(Palette.pickerSelection, RoundedCornerShape(8.dp))
                                        .fillMaxWidth()
                                        .height(40.dp)
                                )

                                // Fully free return hours, plus the one partially free hour with its free minutes
                                val returnOptions: Pair<List<Int>, Pair<Int, List<Int>>?>? =
                                    remember(startTime, endTime, timeRanges) {
                                        // There are three outcomes. Null ranges give null. An
                                        // empty list gives every hour plus the partial-hour pair
                                        // (-1, []), and -1 never equals a real hour. Otherwise the
                                        // result comes from the first range containing the pickup
                                        // time, and it is null when no range matches or that range
                                        // has no returnTo.
                                        if (timeRanges != null) {
                                            if (timeRanges.isEmpty()) {
                                                Pair((0..23).toList(), Pair(-1, emptyList<Int>()))
                                            } else {
                                                // LocalTime.parse requires "HH:mm"-style strings,
                                                // both ends are inclusive, and only the first
                                                // matching range is used.
                                                val range = timeRanges.firstOrNull { candidate ->
                                                    val from = LocalTime.parse(candidate.pickupFrom)
                                                    val to = LocalTime.parse(candidate.pickupTo)
                                                    val pickupTime = startTime.toLocalTime()
                                                    pickupTime >= from && pickupTime <= to
                                                }
                                                // Traced for returnTo "14:20": hours are 15..23
                                                // (List(9) starting at 15), and the partial hour is
                                                // 14 with minutes 21..59 (List(39)). A limit of 23
                                                // or a minute of 59 gives an empty list.
                                                range?.returnTo?.let { returnFrom ->
                                                    val limit = returnFrom.split(":")
                                                    val limitHour = limit[0].toInt()
                                                    var hours: List<Int> = List(23 - limitHour) { limitHour + 1 + it }
                                                    // When pickup and return fall on the same calendar
                                                    // date, the hours before the range's pickupFrom are
                                                    // added in front; with pickupFrom "08:00" that
                                                    // prepends 0..7.
                                                    if (startTime.toLocalDate() == endTime.toLocalDate()) {
                                                        val fromHour = range.pickupFrom.split(":")[0].toInt()
                                                        hours = List(fromHour) { it } + hours
                                                    }
                                                    val limitMinute = limit[1].toInt()
                                                    val minutes = List(59 - limitMinute) { limitMinute + 1 + it }
                                                    hours to (limitHour to minutes)
                                                }
                                            }
                                        } else {
                                            null
                                        }
                                    }

                                // A null returnOptions leaves the return picker with no hours.
                                val returnHours = remember(returnOptions) {
                                    returnOptions?.first ?: emptyList()
                                }

                                // With the "14:20" limit from above, an end hour of 16 offers all
                                // 60 minutes, an end hour of 14 offers 21..59, and any other hour
                                // offers none.
                                val returnMinutes = remember(endTime.hour, returnOptions) {
                                    if (returnHours.contains(endTime.hour)) {
                                        List(60) { it }
                                    } else if (returnOptions != null) {
                                        val partialHour = returnOptions.second
                                        if (partialHour != null && partialHour.first == endTime.hour) {
                                            partialHour.second
                                        } else {
                                            emptyList()
                                        }
                                    } else {
                                        emptyList()
                                    }
                                }

                                // Same call shape as the pickup picker, driven by endTime and the
                                // return hour and minute lists.
                                TimeWheelPicker(
                                    endTime,
                                    settings.formatTimeCountryCode12Hour,
                                    onEndHourChange,
                                    onEndMinuteChange,
                                    settings.velnoLiaMinuteIncrement,
                                    returnHours,
                                    returnMinutes
                                )
                            }
                        }
                    }
                }

                HorizontalDivider(modifier = Modifier.padding(top = 20.dp), color = Palette.divider)
                Spacer(modifier = Modifier.height(20.dp))

                // Only a loaded but empty list counts as unavailable; null ranges leave the button
                // enabled.
                val vehicleUnavailable = remember(timeRanges) { timeRanges != null && timeRanges.isEmpty() }
                if (vehicleUnavailable) {
                    // The lookup runs again only when the translations object changes.
                    val unavailableText = remember(translations) {
                        translations.getString("rent.calendar.vehicle.unavailable")
                    }
                    Text(
                        text = unavailableText,
                        modifier = Modifier
                            .fillMaxWidth()
                            .padding(start = 24.dp, end = 24.dp),
                        color = Palette.warning,
                        fontSize = 12.sp,
                        fontWeight = FontWeight.Medium,
                        textAlign = TextAlign.Start,
                        lineHeight = 16.sp
                    )
                    Spacer(modifier = Modifier.height(15.dp))
                }

                val confirmText = resolveString(translations, "rent.calendar.confirm")
                // The button is disabled only for an unavailable vehicle; loading is passed
                // straight to it.
                PrimaryButton(
                    onClick = onConfirm,
                    modifier = Modifier
                        .fillMaxWidth()
                        .padding(start = 24.dp, end = 24.dp, bottom = Dimens.screenBottomPadding),
                    enabled = !vehicleUnavailable,
                    text = confirmText,
                    loading = loading
                )
            }

            // Declared after the Column inside the Box, so it draws on top of the calendar and the
            // button. The 300 ms delay on fade-in keeps short loads from flashing the dim layer,
            // and fade-out starts at once.
            androidx.compose.animation.AnimatedVisibility(
                visible = showOverlay,
                enter = fadeIn(animationSpec = tween(delayMillis = 300)),
                exit = fadeOut()
            ) {
                Box(
                    modifier = Modifier
                        .fillMaxSize()
                        .background(Color.Black.copy(alpha = 0.3f)),
                    contentAlignment = Alignment.Center
                ) {
                    CircularProgressIndicator()
                }
            }
        }
    }
}

/**
 * A tappable label over a value, with a divider underneath. Padding sits before clip and
 * clickable, so the 16 dp top gap stays outside the rounded tap area and the ripple is bounded by
 * the top-rounded corners.
 */
@Composable
fun LabeledRow(
    label: String,
    subtitle: String,
    onTap: () -> Unit,
) {
    Column(
        modifier = Modifier
            .padding(top = 16.dp)
            .clip(RoundedCornerShape(topStart = 8.dp, topEnd = 8.dp))
            .clickable { onTap() }
    ) {
        Text(
            text = label,
            color = Palette.textSecondary,
            fontSize = 12.sp,
            fontWeight = FontWeight.Light,
            textAlign = TextAlign.Center,
            lineHeight = 16.sp,
            maxLines = 1
        )
        Text(
            text = subtitle,
            modifier = Modifier.padding(top = 4.dp),
            color = Palette.textPrimary,
            fontSize = 16.sp,
            fontWeight = FontWeight.Medium,
            textAlign = TextAlign.Center,
            lineHeight = 22.sp,
            maxLines = 1
        )
        // The divider sits inside the clickable column, so tapping it also calls onTap.
        HorizontalDivider(modifier = Modifier.padding(top = 8.dp), color = Palette.border)
    }
}

/**
 * Hosts the rental card in an anchored sheet. It reports the sheet height through
 * onSheetHeightChange and hands view-model states, the scope and a shared height state to
 * RentSheetContent.
 */
@Composable
fun BottomSheetContent(
    onZoneSelected: (Boolean) -> Unit,
    bottomBarHeightPx: Int,
    onSheetHeightChange: (Int) -> Unit,
    viewModel: RentViewModel,
    sheetState: RentSheetState,
    onExpand: (Any?) -> Unit,
) {
    // The bar height arrives in pixels and is converted with the current density for use in dp
    // arithmetic.
    val bottomBarHeight = with(LocalDensity.current) { bottomBarHeightPx.toDp() }
    val navigationBarHeight = with(LocalDensity.current) {
        WindowInsets.navigationBars.getBottom(this).toDp()
    }
    // Without a bottom bar the sheet also has to clear the navigation bar
    val peekHeight = remember(bottomBarHeight, navigationBarHeight) {
        // Worked through: with no bottom bar and a 48 dp navigation bar the peek is 200 dp; with a
        // 56 dp bar it is 208 dp and the navigation bar is ignored.
        bottomBarHeight + 152.dp + if (bottomBarHeightPx == 0) navigationBarHeight else 0.dp
    }
    // Rounded back to pixels to seed and reset sheetHeight.
    val peekHeightPx = with(LocalDensity.current) { peekHeight.roundToPx() }
    val translations = LocalTranslations.current
    val settings = LocalRiderSettings.current
    val scope = rememberCoroutineScope()

    // The State objects themselves are passed down unread, so their changes recompose the sheet
    // content rather than this function, while collection is started here.
    val selectedZone = viewModel.pickupZoneId.collectAsState()
    val zones = viewModel.zones.collectAsState()
    val rentalOptions = viewModel.returnZoneId.collectAsState()
    val isLoading = viewModel.isSubmitting.collectAsState()
    val selectedOption = viewModel.timeRangeFlow.collectAsState()

    // Reading progress here makes this composable recompose on every drag frame and lets the value
    // act as a remember key.
    val fraction = sheetState.progress.floatValue
    // Alpha of the expanded content, following the drag progress of the sheet
    val contentAlpha = remember(fraction, sheetState.currentValue) {
        val currentFraction = sheetState.progress.floatValue
        if (sheetState.currentValue == SheetValue.Expanded) {
            if (currentFraction != 1f) {
                1 - sheetState.progress.floatValue
            } else if (sheetState.targetValue == SheetValue.Expanded) {
                1f
            } else {
                0f
            }
        } else if (currentFraction != 1f) {
            sheetState.progress.floatValue
        } else if (sheetState.targetValue != SheetValue.PartiallyExpanded) {
            1f
        } else {
            0f
        }
    }

    // Remembered without keys, so it keeps its value across recompositions. It is handed to the
    // sheet content as the mutable state itself, so that content can change it.
    val sheetHeight = remember { mutableIntStateOf(peekHeightPx) }

    // Runs again when the sheet value, the stored height or the peek changes. When partially
    // expanded the height is forced back to the peek; for example 900 becomes peekHeightPx. That
    // write changes a key, so the effect runs again and can report the same value twice.
    LaunchedEffect(sheetState.currentValue, sheetHeight.intValue, peekHeightPx) {
        if (sheetState.currentValue == SheetValue.PartiallyExpanded) {
            sheetHeight.intValue = peekHeightPx
        }
        onSheetHeightChange(sheetHeight.intValue)
    }

    // The square shape, transparent colors and zero elevation leave all visible styling to
    // RentSheetContent, and the width is capped at 640 dp on wide screens.
    AnchoredBottomSheet(
        modifier = Modifier.statusBarsPadding(),
        sheetState = sheetState,
        peekHeight = peekHeight,
        sheetMaxWidth = 640.dp,
        shape = RoundedCornerShape(0.dp),
        containerColor = Color.Transparent,
        contentColor = Color.Transparent,
        tonalElevation = 0.dp,
        shadowElevation = 0.dp,
    ) {
        RentSheetContent(
            sheetState,
            scope,
            sheetHeight,
            bottomBarHeightPx,
            translations,
            viewModel,
            onZoneSelected,
            settings,
            zones,
            selectedZone,
            rentalOptions,
            onExpand,
            selectedOption,
            isLoading,
            contentAlpha
        )
    }
}
