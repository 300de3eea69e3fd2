/*
 * Draws a rental vehicle card in Compose and turns taps into RentCardAction values handed to
 * caller callbacks. RentCardStatus draws the header: an image and title that grow with an
 * animation value, a line of energy, number and extras, and the action buttons. RentCardDetails
 * uses the RentLocationRow cell for pickup and return places and dates, and routes date taps to
 * calendar actions. RentCardBody stacks a dimming scrim, a bottom sheet and a fixed header card.
 * It works out the sheet's peek height from measured heights and keeps sheet state in step with
 * back presses, status changes and view model events.
 */
package app.ui.payment

import androidx.activity.compose.BackHandler
import androidx.compose.foundation.Image
import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.RowScope
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.heightIn
import androidx.compose.foundation.layout.offset
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.statusBarsPadding
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.layout.widthIn
import androidx.compose.foundation.rememberScrollState
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material3.ButtonDefaults
import androidx.compose.material3.Card
import androidx.compose.material3.CardDefaults
import androidx.compose.material3.HorizontalDivider
import androidx.compose.material3.SheetValue
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.mutableFloatStateOf
import androidx.compose.runtime.mutableIntStateOf
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.rememberCoroutineScope
import androidx.compose.runtime.saveable.rememberSaveable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.draw.scale
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.ColorFilter
import androidx.compose.ui.graphics.RectangleShape
import androidx.compose.ui.layout.onGloballyPositioned
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.platform.LocalDensity
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.text.style.TextDecoration
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.compose.LocalLifecycleOwner
import androidx.lifecycle.repeatOnLifecycle
import app.booking.ui.LockStateIcon
import app.booking.ui.RentCardAction.OpenCalendar as OpenCalendarAction
import app.booking.ui.RentCardAction.OpenCalendarRange as OpenCalendarRangeAction
import app.booking.ui.RentCardAction
import app.booking.ui.RentCardIcons
import app.booking.ui.BookingViewModel2 as RentViewModel
import app.booking.ui.RentalDates
import app.booking.ui.VehicleCardContent
import app.booking.ui.VehicleDetailsContent
import app.navigation.LocalNavigator
import app.ui.util.translate as rememberTranslation
import app.scooter.ride.FuelType
import tormevan.rider.data.rent.RentalVehicle as VehicleInfo
import settings.LocalSettings as LocalRiderSettings
import app.theme2.Palette
import app.ui.components.SubscriptionText
import app.ui.components.AppButton as buildPanel
import app.ui.image.RemoteImage
import format.FormatDate as formatRentDateTime
import app.ui.util.rememberButtonRipple
import app.ui.components.TimeFormatUtils
import androidx.compose.runtime.currentComposer
import app.ui.modifier.singleClickable as safeClickable
import kotlinx.coroutines.launch
import tormevan.core.ui.components.RentBottomSheet
import tormevan.core.ui.components.rememberRentSheetState
import tormevan.rider.data.rent.RentVehicleModel
import java.time.LocalDateTime

/**
 * Header content whose size follows animValue, expected from 0 to 1. At 0 the image is drawn at
 * about 0.588 scale and 42dp higher, and the title at 0.8 scale. At 1 both are at full size with
 * no shift. userAlias picks which buttons appear. Cancel and Report go to onInfoClick, while lock
 * and navigate go to onSymbolToggle.
 */
@Composable
fun RentCardStatus(
    bookingId: Int?,
    userAlias: String,
    vehicleInfo: VehicleInfo?,
    vehicleType: RentVehicleModel?,
    animValue: Float,
    isHistory: Boolean,
    isReceiptAvailable: Boolean,
    isSymbolActive: Boolean,
    vehicleState: Int,
    onSymbolToggle: (RentCardAction) -> Unit,
    reservationId: Int?,
    onInfoClick: (RentCardAction) -> Unit
) {
    val navigator = LocalNavigator.current
    // Any reservation id counts as active even if the alias is neither BOOKED nor RIDE. This flag
    // sets the bottom padding and decides whether the button row is drawn.
    val isActiveRent = userAlias == "BOOKED" || userAlias == "RIDE" || reservationId != null

    Column(
        modifier = Modifier
            .clip(RoundedCornerShape(bottomEnd = 18.dp, bottomStart = 18.dp))
            .background(Color.White, RectangleShape)
            .padding(
                start = 24.dp,
                top = 20.dp,
                end = 24.dp,
                bottom = if (isActiveRent) 16.dp else 24.dp
            )
    ) {
        // In RIDE the image is hidden, so nothing needs to move. Otherwise the shift shrinks
        // linearly, for example animValue 0.5 gives -21dp. The same offset is added to the title
        // column below so the text follows the image.
        val rentIconYOffset = if (userAlias == "RIDE") 0.dp else -(42 * (1f - animValue)).dp

        if (userAlias != "RIDE") {
            // Linear map from 0..1 to about 0.588..1. For example, animValue 0.5 gives 0.41176468
            // * 0.5 + 0.5882353 ≈ 0.794.
            val rentIconScale = remember(animValue) { 0.41176468f * animValue + 0.5882353f }
            RemoteImage(
                url = vehicleType?.imageUrl,
                modifier = Modifier
                    .fillMaxWidth()
                    .padding(top = 11.dp)
                    .height(102.dp)
                    .scale(rentIconScale)
                    .offset(y = rentIconYOffset)
            )
        }

        val titleScale = remember(animValue) { 0.19999999f * animValue + 0.8f }
        // Holds 1px until the title has been laid out. The onGloballyPositioned callback on the
        // title then stores its real height, which recomposes and updates titleShift.
        val titleHeightPx = remember { mutableIntStateOf(1) }
        val titleHeight = with(LocalDensity.current) { titleHeightPx.intValue.toDp() }
        // Pulls the content up by the space the scaled-down title no longer takes
        val titleShift = remember(titleScale, titleHeight) { (titleHeight - titleHeight * titleScale) / 2f }

        // Scaling only changes drawing, so the measured height stays unscaled. For example, a 27dp
        // title at scale 0.8 gives (27 - 21.6) / 2 = 2.7dp of upward shift, added to the image
        // offset.
        Column(modifier = Modifier.offset(y = -titleShift + rentIconYOffset)) {
            SubscriptionText(
                text = vehicleType?.name ?: "",
                modifier = Modifier
                    .fillMaxWidth()
                    .padding(top = if (userAlias == "RIDE") 6.dp else 2.dp)
                    .scale(titleScale)
                    .onGloballyPositioned { titleHeightPx.intValue = it.size.height },
                color = Palette.TextPrimary,
                fontSize = 20.sp,
                fontWeight = FontWeight.Bold,
                textAlign = TextAlign.Center,
                lineHeight = 27.sp,
                maxLines = 1
            )

            // Centered info line. It shows an optional energy icon and range, an optional number
            // badge, then the joined extras, with bullets between the groups.
            Row(
                modifier = Modifier
                    .fillMaxWidth()
                    .padding(top = 2.dp)
                    .heightIn(min = 21.dp),
                horizontalArrangement = Arrangement.Center,
                verticalAlignment = Alignment.CenterVertically
            ) {
                if (vehicleType != null) {
                    val energyType = vehicleType.fuelType
                    // The energy group appears only when the model has a fuel type other than NONE
                    // and vehicle details are present.
                    if (energyType != FuelType.NONE && vehicleInfo != null) {
                        val batteryLevel = vehicleInfo.batteryMode
                        // Keyed on both type and battery mode, so a change in battery mode swaps
                        // the drawable. Electric vehicles choose among three drawables by "FULL",
                        // "LOW" or any other mode. Gasoline uses one drawable, and any other type
                        // gets no icon.
                        val iconRes = remember(energyType, batteryLevel) {
                            when (energyType) {
                                FuelType.ELECTRIC -> when (vehicleInfo.batteryMode) {
                                    "FULL" -> 2131231139
                                    "LOW" -> 2131231140
                                    else -> 2131231141
                                }
                                FuelType.GASOLINE -> 2131231230
                                else -> null
                            }
                        }
                        if (iconRes != null) {
                            // Only the gasoline icon is tinted. Electric icons keep their own
                            // colors because the filter is null.
                            val iconTint = remember(energyType) {
                                when (energyType) {
                                    FuelType.GASOLINE -> Palette.TextSecondary
                                    else -> null
                                }
                            }
                            Image(
                                painter = painterResource(iconRes),
                                contentDescription = null,
                                modifier = Modifier
                                    .height(13.dp)
                                    .widthIn(min = 14.dp),
                                colorFilter = iconTint?.let { ColorFilter.tint(it) }
                            )
                        }
                        // The range text gets a 6dp start gap only when an icon comes before it,
                        // so it never starts with a stray gap.
                        val range = vehicleInfo.batteryInfo
                        if (range != null) {
                            SubscriptionText(
                                text = range,
                                modifier = if (iconRes != null) Modifier.padding(start = 6.dp) else Modifier,
                                color = Palette.TextSecondary,
                                fontSize = 12.sp,
                                fontWeight = FontWeight.Normal,
                                lineHeight = 16.sp,
                                maxLines = 1
                            )
                        }
                        // This separator shows whenever the energy group is entered, even if
                        // neither an icon nor a range text was drawn.
                        SubscriptionText(
                            text = " \u2022 ",
                            color = Palette.TextSecondary,
                            fontSize = 12.sp,
                            fontWeight = FontWeight.Normal,
                            lineHeight = 16.sp,
                            maxLines = 1
                        )
                    }
                }

                // The badge and its trailing bullet appear only when the vehicle has a number. The
                // elvis fallback only satisfies the type.
                if (vehicleInfo?.nr != null) {
                    val badge = vehicleInfo.nr ?: ""
                    SubscriptionText(
                        text = badge,
                        modifier = Modifier
                            .background(Palette.Container, RoundedCornerShape(6.dp))
                            .padding(horizontal = 5.dp, vertical = 3.dp),
                        color = Palette.TextSecondary,
                        fontSize = 12.sp,
                        fontWeight = FontWeight.Normal,
                        lineHeight = 16.sp,
                        maxLines = 1
                    )
                    SubscriptionText(
                        text = " \u2022 ",
                        color = Palette.TextSecondary,
                        fontSize = 12.sp,
                        fontWeight = FontWeight.Normal,
                        lineHeight = 16.sp,
                        maxLines = 1
                    )
                }

                val specs = vehicleType?.extras
                // Keyed on the extras list and joined with bullets. For example, ["A", "B"]
                // becomes "A • B". A missing model or missing extras gives an empty text that
                // still takes its place in the row.
                val specsText = remember(specs) {
                    vehicleType?.extras?.joinToString(" \u2022 ") ?: ""
                }
                SubscriptionText(
                    text = specsText,
                    color = Palette.TextSecondary,
                    fontSize = 12.sp,
                    fontWeight = FontWeight.Normal,
                    lineHeight = 16.sp,
                    maxLines = 1
                )
            }

            // The button row exists only for active rentals. At most one of the cancel and lock
            // buttons shows before navigate, and report is added after it for history.
            if (isActiveRent) {
                Row(
                    modifier = Modifier
                        .padding(top = 16.dp)
                        .align(Alignment.CenterHorizontally)
                ) {
                    // A booking can be cancelled. The action carries the booking id and the
                    // current vehicle state, and the 800ms debounce stops repeated taps from
                    // firing twice.
                    if (userAlias == "BOOKED") {
                        val cancelText = remember(navigator) { navigator.translate("prompt_cancel") }
                        buildPanel(
                            onClick = { onInfoClick(RentCardAction.CancelBooking(bookingId, vehicleState)) },
                            modifier = Modifier
                                .height(34.dp)
                                .weight(1f),
                            colors = ButtonDefaults.buttonColors(containerColor = Palette.Container),
                            contentPadding = PaddingValues(4.dp),
                            text = cancelText,
                            indication = rememberButtonRipple(false, Palette.TextSecondary),
                            icon = RentCardIcons.Cancel,
                            fontSize = 14.sp,
                            debounceMillis = 800
                        )
                        Spacer(Modifier.width(10.dp))
                    } else if (isReceiptAvailable) {
                        // The label switches with isSymbolActive, and the button background
                        // darkens to Neutral while it is active.
                        val lockText = remember(navigator, isSymbolActive) {
                            navigator.translate(if (isSymbolActive) "rent.card.unlock" else "rent.card.lock")
                        }
                        buildPanel(
                            onClick = { onSymbolToggle(RentCardAction.ToggleLock) },
                            modifier = Modifier
                                .height(34.dp)
                                .weight(1f),
                            colors = ButtonDefaults.buttonColors(
                                containerColor = if (isSymbolActive) Palette.Neutral else Palette.Container
                            ),
                            contentPadding = PaddingValues(4.dp),
                            text = lockText,
                            isLoading = vehicleState == 2,
                            indication = rememberButtonRipple(false, Palette.TextSecondary),
                            icon = { LockStateIcon(isLocked = isSymbolActive) },
                            fontSize = 14.sp,
                            debounceMillis = 800
                        )
                        Spacer(Modifier.width(10.dp))
                    }

                    val navigateText = remember(navigator) { navigator.translate("navigate") }
                    // Because && binds tighter than ||, navigate shares the width when the rent is
                    // neither RIDE nor reserved, or a receipt is available, or this is history.
                    // Otherwise it has a fixed 160dp width. For example, a RIDE with no receipt
                    // and no history shows a single 160dp button centered in the row.
                    buildPanel(
                        onClick = { onSymbolToggle(RentCardAction.Navigate(vehicleInfo)) },
                        modifier = Modifier
                            .height(34.dp)
                            .then(
                                if (userAlias != "RIDE" && reservationId == null || isReceiptAvailable || isHistory) {
                                    Modifier.weight(1f)
                                } else {
                                    Modifier.width(160.dp)
                                }
                            ),
                        colors = ButtonDefaults.buttonColors(containerColor = Palette.Container),
                        contentPadding = PaddingValues(4.dp),
                        text = navigateText,
                        indication = rememberButtonRipple(false, Palette.TextSecondary),
                        icon = RentCardIcons.Navigate,
                        fontSize = 14.sp,
                        debounceMillis = 800
                    )

                    // History cards add a report button after navigate, spaced 10dp and taking an
                    // equal share of the width.
                    if (isHistory) {
                        Spacer(Modifier.width(10.dp))
                        val reportText = remember(navigator) { navigator.translate("report") }
                        buildPanel(
                            onClick = { onInfoClick(RentCardAction.Report(vehicleInfo)) },
                            modifier = Modifier
                                .height(34.dp)
                                .weight(1f),
                            colors = ButtonDefaults.buttonColors(containerColor = Palette.Container),
                            contentPadding = PaddingValues(4.dp),
                            text = reportText,
                            indication = rememberButtonRipple(false, Palette.TextSecondary),
                            icon = RentCardIcons.Report,
                            fontSize = 14.sp,
                            debounceMillis = 800
                        )
                    }
                }
            }
        }
    }
}

/**
 * An extension on RowScope so each cell can take weight(1f), which makes two cells in one Row
 * split the width evenly. isSelectable picks which side gets the 4dp gap: the end for the left
 * cell by default, the start when it is false. When an onClick is given, the cell becomes
 * clickable through safeClickable and its value is shown in accent color and underlined.
 */
@Composable
fun RowScope.RentLocationRow(
    rowLabel: String,
    locationValue: String,
    isSelectable: Boolean = true,
    onClick: (() -> Unit)? = null
) {
    Column(
        modifier = Modifier
            .weight(1f)
            .then(if (onClick != null) Modifier.safeClickable(onClick = onClick) else Modifier)
            .then(if (isSelectable) Modifier.padding(end = 4.dp) else Modifier.padding(start = 4.dp))
    ) {
        SubscriptionText(
            text = rowLabel,
            color = Palette.TextHint,
            fontSize = 12.sp,
            fontWeight = FontWeight.Normal,
            lineHeight = 16.sp,
            maxLines = 1
        )
        // Up to two lines, so long addresses wrap once before being cut.
        SubscriptionText(
            text = locationValue,
            color = if (onClick != null) Palette.Accent else Palette.TextSecondary,
            fontSize = 14.sp,
            fontWeight = FontWeight.Normal,
            textDecoration = if (onClick != null) TextDecoration.Underline else TextDecoration.None,
            lineHeight = 19.sp,
            maxLines = 2
        )
    }
}

/**
 * White card with the pickup and return locations on one row. A second row holds pickup and return
 * dates that may open a calendar. Which date is tappable depends on rentStatus, rentableId and
 * bookedReference.
 */
@Composable
fun RentCardDetails(
    pickupLabel: String,
    returnLabel: String,
    vehicleData: RentalDates,
    bookedReference: String?,
    rentStatus: String?,
    rentableId: Int?,
    onAction: (RentCardAction) -> Unit,
    minDuration: Int?,
    maxDuration: Int?,
    bookingId: Int?
) {
    val navigator = LocalNavigator.current
    val settings = LocalRiderSettings.current
    val appContext = LocalContext.current

    Column(
        modifier = Modifier
            .clip(RoundedCornerShape(18.dp))
            .background(Color.White, RectangleShape)
            .padding(24.dp)
    ) {
        // Left cell is pickup and right cell is return. The right one passes isSelectable = false
        // so its gap sits on its start side.
        Row(modifier = Modifier.fillMaxWidth()) {
            RentLocationRow(
                rowLabel = rememberTranslation(navigator, "rent.card.pickup.location"),
                locationValue = pickupLabel
            )
            RentLocationRow(
                rowLabel = rememberTranslation(navigator, "rent.card.return.location"),
                locationValue = returnLabel,
                isSelectable = false
            )
        }

        HorizontalDivider(
            modifier = Modifier
                .fillMaxWidth()
                .padding(top = 8.dp),
            color = Palette.Neutral
        )

        // Dates are only shown once rider settings are available, because their format comes from
        // settings.timeZone.
        if (settings != null) {
            Row(
                modifier = Modifier
                    .fillMaxWidth()
                    .padding(top = 8.dp)
            ) {
                // The 24-hour flag is a remember key for both dates, so a change of clock format
                // re-formats them.
                val is24Hour = TimeFormatUtils.rememberIs24HourFormat(currentComposer)
                val pickupDateLabel = remember(navigator) { navigator.translate("rent.card.pickup.date") }
                val startTime = vehicleData.startDate
                val dateFormat = settings.timeZone
                // An empty start string gives an empty label without parsing. A non-empty one must
                // be ISO local date-time text, or LocalDateTime.parse throws
                // DateTimeParseException during composition.
                val pickupDate = remember(startTime, is24Hour, dateFormat) {
                    val start = vehicleData.startDate
                    if (start.length == 0) {
                        ""
                    } else {
                        formatRentDateTime(LocalDateTime.parse(start), navigator, is24Hour, dateFormat)
                    }
                }
                // Pickup can be changed only when there is a rentable id and the rent is not yet
                // BOOKED. The tap opens the single-date calendar with isReturnDate = false and the
                // duration limits.
                val onPickupClick: (() -> Unit)? = if (rentableId != null && rentStatus != "BOOKED") {
                    {
                        onAction(OpenCalendarAction(vehicleData, rentableId, minDuration, maxDuration, isReturnDate = false))
                    }
                } else {
                    null
                }
                RentLocationRow(
                    rowLabel = pickupDateLabel,
                    locationValue = pickupDate,
                    onClick = onPickupClick
                )

                val returnDateLabel = remember(navigator) { navigator.translate("rent.card.return.date") }
                val endTime = vehicleData.endDate
                val returnDate = remember(endTime, is24Hour, dateFormat) {
                    if (endTime.length == 0) {
                        ""
                    } else {
                        formatRentDateTime(LocalDateTime.parse(endTime), navigator, is24Hour, dateFormat)
                    }
                }
                // Return date rules: a BOOKED rent with a reference opens the range calendar with
                // the booking id and reference. A not-yet-booked rentable opens the single-date
                // calendar for the return date. Any other case gives a plain, non-clickable value.
                val onReturnClick: (() -> Unit)? = if (bookedReference != null && rentStatus == "BOOKED") {
                    {
                        onAction(OpenCalendarRangeAction(vehicleData, bookingId, bookedReference))
                    }
                } else if (rentableId != null && rentStatus != "BOOKED") {
                    {
                        onAction(OpenCalendarAction(vehicleData, rentableId, minDuration, maxDuration, isReturnDate = true))
                    }
                } else {
                    null
                }
                RentLocationRow(
                    rowLabel = returnDateLabel,
                    locationValue = returnDate,
                    isSelectable = false,
                    onClick = onReturnClick
                )
            }
        }
    }
}

/**
 * Emits three layers in order: a full-size scrim, the bottom sheet and a full-width header card,
 * so later layers draw on top. It then registers back handling, peek height reporting, a collapse
 * on status change and view model event collection.
 */
@Composable
fun RentCardBody(
    cardIndex: Int,
    onPeekHeightChanged: (Float) -> Unit,
    rentStatus: String,
    headerTitle: String,
    options: List<*>,
    vehicleState: Int,
    vehicleInfo: VehicleInfo?,
    isLockVisible: Boolean,
    isLocked: Boolean,
    summaryTitle: String?,
    summaryPrice: String?,
    summaryNote: String?,
    bookedReference: String?,
    isReportVisible: Boolean,
    onAction: (RentCardAction) -> Unit,
    rentalDates: RentalDates,
    viewModel: RentViewModel,
    sheetTitle: String?,
    onViewModelEvent: (Any?) -> Unit,
    reservationId: Int?,
    vehicleModel: RentVehicleModel?,
    selectedOptions: Set<*>,
    bookingId: Int?,
    selectedOptionId: Int?,
    pickupAddress: String?,
    rentableId: Int?,
    returnAddress: String?,
    maxDuration: Int?
) {
    val navigator = LocalNavigator.current
    val settings = LocalRiderSettings.current
    val scope = rememberCoroutineScope()
    // A fresh BOOK screen with no reservation starts fully expanded. Every other state starts at
    // the peek height.
    val isBookScreen = rentStatus == "BOOK"
    val sheetState = rememberRentSheetState(
        if (isBookScreen && reservationId == null) SheetValue.Expanded else SheetValue.PartiallyExpanded
    )

    // Runs once after the first composition and animates the sheet to the same state that was
    // chosen for its initial value.
    LaunchedEffect(Unit) {
        if (rentStatus == "BOOK" && reservationId == null) sheetState.expand() else sheetState.partialExpand()
    }

    // Header height starts at 1px and is updated by the header card's onGloballyPositioned. The
    // text height starts at 0 and its holder is handed to VehicleCardContent, the only code here
    // that can change it.
    val headerHeightPx = remember { mutableFloatStateOf(1f) }
    val headerHeight = with(LocalDensity.current) { headerHeightPx.floatValue.toDp() }
    val textHeightPx = remember { mutableIntStateOf(0) }
    val textHeight = with(LocalDensity.current) { textHeightPx.intValue.toDp() }

    // For example, a 80dp header, a 20dp text and a BOOKED status give 155 + 80 + 64 + 20 = 319dp.
    // The same sizes on a BOOK screen without a reservation use 9 instead of 64 and give 264dp.
    val peekHeight = remember(rentStatus, reservationId, headerHeight, textHeight) {
        val extra = if (rentStatus == "BOOKED" || reservationId != null) 64 else 9
        155.dp + headerHeight + extra.dp + textHeight
    }

    // When the peek height changes while the sheet rests partially expanded, partialExpand is
    // called again so the sheet settles at the new height. A fully expanded sheet is left where it
    // is.
    LaunchedEffect(peekHeight) {
        if (sheetState.currentValue == SheetValue.PartiallyExpanded) sheetState.partialExpand()
    }

    // These pixels are reported to the caller by the effect near the end, once per distinct value.
    val peekHeightPx = with(LocalDensity.current) { peekHeight.toPx() }

    val sheetProgress = sheetState.progress.floatValue
    val currentSheetValue = sheetState.currentValue
    // 0 when the sheet rests partially expanded, 1 when it is fully expanded
    val expandFraction = remember(sheetProgress, currentSheetValue) {
        val progress = sheetState.progress.floatValue
        val current = sheetState.currentValue
        var fraction = 0f
        if (current == SheetValue.Expanded) {
            if (progress != 1f) {
                fraction = 1 - sheetState.progress.floatValue
            } else if (sheetState.targetValue == SheetValue.Expanded) {
                fraction = 1f
            }
        } else if (progress != 1f) {
            fraction = sheetState.progress.floatValue
        } else if (sheetState.targetValue != SheetValue.PartiallyExpanded) {
            fraction = 1f
        }
        fraction
    }

    // Reaches 1 at 30% expansion and stays there, since 3.33333 is about 1 / 0.3. For example, a
    // fraction of 0.15 gives 0.5.
    val headerProgress = remember(expandFraction) {
        if (expandFraction >= 0.3f) 1f else expandFraction * 3.33333f
    }

    val scrollState = rememberScrollState()

    // The scrim darkens linearly up to 30% black when fully expanded. Above half expansion a tap
    // on it collapses the sheet.
    Box(
        modifier = Modifier
            .fillMaxSize()
            .then(
                if (expandFraction > 0.5f) {
                    Modifier.safeClickable(interactionSource = null, onClick = {
                        scope.launch {
                            // Scrolls the content back to the top first, then collapses in the
                            // same coroutine, so the sheet comes down with its content at the top.
                            scrollState.animateScrollTo(0)
                            sheetState.partialExpand()
                        }
                    })
                } else {
                    Modifier
                }
            )
            .background(Color.Black.copy(alpha = expandFraction * 0.3f), RectangleShape)
    )

    // Transparent and flat with square corners, at most 640dp wide, and kept below the status bar.
    // VehicleCardContent gets the sheet state, scope, scroll state and measured heights so it can
    // lay itself out and collapse the sheet.
    RentBottomSheet(
        modifier = Modifier.statusBarsPadding(),
        sheetState = sheetState,
        peekHeight = peekHeight,
        sheetMaxWidth = 640.dp,
        shape = RoundedCornerShape(0.dp),
        containerColor = Color.Transparent,
        contentColor = Color.Transparent,
        tonalElevation = 0.dp,
        shadowElevation = 0.dp
    ) {
        VehicleCardContent(
            sheetTitle,
            textHeight,
            sheetState,
            scope,
            scrollState,
            textHeightPx,
            bookingId,
            rentStatus,
            vehicleInfo,
            vehicleModel,
            headerProgress,
            isReportVisible,
            isLockVisible,
            isLocked,
            vehicleState,
            onAction,
            reservationId,
            onViewModelEvent,
            pickupAddress,
            returnAddress,
            rentalDates,
            bookedReference,
            rentableId,
            maxDuration,
            headerHeight,
            navigator,
            settings,
            summaryTitle,
            summaryPrice,
            summaryNote,
            selectedOptionId,
            options,
            selectedOptions,
            expandFraction
        )
    }

    Box(modifier = Modifier.fillMaxSize()) {
        // The empty click handler makes the header take taps itself, so they do not fall through
        // to the scrim or sheet beneath. The height is measured after the 5dp top padding, so that
        // gap is not part of headerHeight.
        Card(
            modifier = Modifier
                .fillMaxWidth()
                .padding(top = 5.dp)
                .safeClickable(onClick = {})
                .onGloballyPositioned { headerHeightPx.floatValue = it.size.height.toFloat() },
            shape = RectangleShape,
            colors = CardDefaults.cardColors(containerColor = Color.White),
            elevation = CardDefaults.cardElevation(defaultElevation = 8.dp)
        ) {
            VehicleDetailsContent(cardIndex, rentStatus, navigator, onAction, vehicleState, headerTitle)
        }
    }

    // Above half expansion, back collapses the sheet to its peek height instead of passing the
    // press on.
    BackHandler(enabled = expandFraction > 0.5f) {
        scope.launch { sheetState.partialExpand() }
    }

    LaunchedEffect(peekHeightPx) {
        onPeekHeightChanged(peekHeightPx)
    }

    // Saved across configuration changes. The first status seen is only recorded, and any later
    // different status collapses the sheet. After a rotation the same status does not collapse it
    // again.
    val lastStatus = rememberSaveable { mutableStateOf<String?>(null) }
    LaunchedEffect(rentStatus) {
        if (lastStatus.value != rentStatus) {
            if (lastStatus.value != null) sheetState.partialExpand()
            lastStatus.value = rentStatus
        }
    }

    val lifecycle = LocalLifecycleOwner.current.lifecycle
    // Events are collected only while the lifecycle is at least STARTED. Collection is cancelled
    // on stop and restarted on start, and relaunched if the lifecycle or the events flow instance
    // changes.
    LaunchedEffect(lifecycle, viewModel.events) {
        lifecycle.repeatOnLifecycle(Lifecycle.State.STARTED) {
            viewModel.events.collect { onViewModelEvent(it) }
        }
    }
}
