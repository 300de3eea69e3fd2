/*
 * Lays out the rental card's scrolling sheet and maps its status button's taps to card actions.
 * VehicleCardContent stacks the status block, the optional title, the trip details, an optional
 * payment summary and the add-on list in one scrolled column. Every tap in those sections goes out
 * through onAction or onViewModelEvent, and the title's measured height is written into
 * textHeightPx for the caller. VehicleDetailsContent turns the status string that the button
 * reports into one of three RentCardAction objects.
 */
package app.booking.ui

import androidx.compose.foundation.ScrollState
import androidx.compose.foundation.background
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.foundation.verticalScroll
import androidx.compose.material3.Checkbox
import androidx.compose.runtime.Composable
import androidx.compose.runtime.MutableIntState
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.layout.onGloballyPositioned
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.unit.Dp
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import app.theme2.Palette
import app.ui.StringResolver
import app.ui.components.SubscriptionText
import app.ui.payment.RentCardDetails
import app.ui.payment.RentCardStatus
import kotlinx.coroutines.CoroutineScope
import tormevan.core.ui.components.RentSheetState
import tormevan.rider.data.app.RiderSettings
import tormevan.rider.data.rent.RentVehicleModel
import tormevan.rider.data.rent.RentalVehicle
import tormevan.rider.data.vehicle.Addon
import app.ui.components.checkboxColors

/**
 * The rental card's sheet: the vehicle's status block (image, name, fuel and range, its buttons),
 * the sheet's title (the price) measured into [textHeightPx], the pickup and return places and
 * dates, the payment summary and the add-ons, of which the chosen ones are checked. It scrolls with
 * [scrollState] below the header card of height [headerHeight]; [headerProgress] runs the status
 * block's collapse animation.
 */
@Composable
fun VehicleCardContent(
    sheetTitle: String?,
    textHeight: Dp,
    sheetState: RentSheetState,
    scope: CoroutineScope,
    scrollState: ScrollState,
    textHeightPx: MutableIntState,
    bookingId: Int?,
    rentStatus: String,
    vehicleInfo: RentalVehicle?,
    vehicleModel: RentVehicleModel?,
    headerProgress: Float,
    isReportVisible: Boolean,
    isLockVisible: Boolean,
    isLocked: Boolean,
    vehicleState: Int,
    onAction: (RentCardAction) -> Unit,
    reservationId: Int?,
    onViewModelEvent: (Any?) -> Unit,
    pickupAddress: String?,
    returnAddress: String?,
    rentalDates: RentalDates,
    bookedReference: String?,
    startZoneId: Int?,
    endZoneId: Int?,
    headerHeight: Dp,
    navigator: StringResolver,
    settings: RiderSettings?,
    summaryTitle: String?,
    summaryPrice: String?,
    summaryNote: String?,
    selectedOptionId: Int?,
    options: List<*>,
    selectedOptions: Set<*>,
    expandFraction: Float,
) {
    // The top padding comes after verticalScroll, so the headerHeight gap is part of the scrolled
    // content: the first section starts under the header card and the gap scrolls away with it.
    Column(
        modifier = Modifier
            .fillMaxWidth()
            .verticalScroll(scrollState)
            .padding(top = headerHeight)
    ) {
        // The status block gets 1 minus headerProgress, so a header at progress 0 gives it 1 and a
        // fully collapsed header at 1 gives it 0.
        RentCardStatus(
            bookingId,
            rentStatus,
            vehicleInfo,
            vehicleModel,
            1f - headerProgress,
            isReportVisible,
            isLockVisible,
            isLocked,
            vehicleState,
            onAction,
            reservationId,
            onAction,
        )
        if (sheetTitle != null) {
            // textHeightPx is written each time the title is placed; with no title the holder
            // keeps its last value.
            SubscriptionText(
                text = sheetTitle,
                modifier = Modifier
                    .fillMaxWidth()
                    .background(Color.White)
                    .padding(horizontal = 24.dp, vertical = 8.dp)
                    .onGloballyPositioned { textHeightPx.intValue = it.size.height },
                color = Palette.TextPrimary,
                fontSize = 16.sp,
                fontWeight = FontWeight.Bold,
                textAlign = TextAlign.Center,
            )
        }
        Spacer(Modifier.height(8.dp))
        // Missing addresses are shown as empty strings, and a missing vehicle model passes a null
        // model id.
        RentCardDetails(
            pickupAddress ?: "",
            returnAddress ?: "",
            rentalDates,
            bookedReference,
            rentStatus,
            vehicleModel?.id,
            onAction,
            startZoneId,
            endZoneId,
            bookingId,
        )
        // The summary card shows when any one of its three texts is present; with only a note, for
        // example, it shows an empty title row and the note below it.
        if (summaryTitle != null || summaryPrice != null || summaryNote != null) {
            Spacer(Modifier.height(8.dp))
            Column(
                modifier = Modifier
                    .fillMaxWidth()
                    .background(Color.White, RoundedCornerShape(18.dp))
                    .padding(24.dp)
            ) {
                Row(modifier = Modifier.fillMaxWidth(), verticalAlignment = Alignment.CenterVertically) {
                    SubscriptionText(
                        text = summaryTitle ?: "",
                        modifier = Modifier.weight(1f),
                        color = Palette.TextPrimary,
                        fontSize = 14.sp,
                    )
                    if (summaryPrice != null) {
                        SubscriptionText(text = summaryPrice, color = Palette.TextPrimary, fontSize = 14.sp, fontWeight = FontWeight.Bold)
                    }
                }
                if (summaryNote != null) {
                    SubscriptionText(text = summaryNote, color = Palette.TextSecondary, fontSize = 12.sp)
                }
            }
        }
        // options is untyped, so only its Addon elements are listed and any other element is
        // skipped; an empty result hides the whole card, heading included.
        val addons = options.filterIsInstance<Addon>()
        if (addons.isNotEmpty()) {
            Spacer(Modifier.height(8.dp))
            Column(
                modifier = Modifier
                    .fillMaxWidth()
                    .background(Color.White, RoundedCornerShape(18.dp))
                    .padding(vertical = 12.dp, horizontal = 24.dp)
            ) {
                // The heading is looked up through navigator.translate with the key
                // rent.card.addons.
                SubscriptionText(
                    text = navigator.translate("rent.card.addons"),
                    color = Palette.TextHint,
                    fontSize = 12.sp,
                )
                // An add-on counts as chosen when selectedOptions holds its id, and that same
                // answer is passed to AddonInfoAction.
                addons.forEach { addon ->
                    // A tap opens the add-on's sheet (addonInfoRoute) through the home's navigation
                    val onAddonClick = AddonInfoAction(0, addon, selectedOptions.contains(addon.id), rentStatus, vehicleModel, onViewModelEvent)
                    Row(
                        modifier = Modifier.fillMaxWidth().clickable(onClick = onAddonClick),
                        verticalAlignment = Alignment.CenterVertically
                    ) {
                        SubscriptionText(
                            text = addon.name,
                            modifier = Modifier.weight(1f),
                            color = Palette.TextPrimary,
                            fontSize = 14.sp,
                        )
                        // onCheckedChange is null, so the checkbox takes no taps of its own; a tap
                        // on it falls to the row's click, and its checked mark changes only when
                        // selectedOptions does.
                        Checkbox(checked = selectedOptions.contains(addon.id), onCheckedChange = null, colors = checkboxColors())
                    }
                }
            }
        }
        // The closing spacer leaves 24 dp below the last card when the sheet is scrolled to its
        // end.
        Spacer(Modifier.height(24.dp))
    }
}

/**
 * The rental card's status button (RentStatusButton): on a car to book it books it, on a booked
 * rental it starts it, during the rental it ends it, as kinds 20, 21 and 22 of the compiled
 * app.settings.ConstantArgInvoker send those requests to the card's [onAction].
 */
@Composable
fun VehicleDetailsContent(
    cardIndex: Int,
    rentStatus: String,
    navigator: StringResolver,
    onAction: (RentCardAction) -> Unit,
    vehicleState: Int,
    headerTitle: String,
) {
    // The button reports a status string: "BOOK" becomes RentalBookingStarted, "BOOKED" becomes
    // RentalPaymentRequested, and any other string, an empty one included, becomes
    // RentalLocationChanged. cardIndex, vehicleState and headerTitle pass through unchanged.
    RentStatusButton(cardIndex, rentStatus, navigator, { status ->
        onAction(if (status == "BOOK") RentalBookingStarted else if (status == "BOOKED") RentalPaymentRequested else RentalLocationChanged)
    }, vehicleState, headerTitle)
}
