/*
 * Draws the rental sheet card: an optional one-line header above a panel with rounded top corners,
 * whose inner column scrolls only while the sheet's current value is Expanded. The status string
 * picks the sections. "BOOK" and "BOOKED" add booking details, and "RIDE" adds a return-location
 * and return-date panel. "BOOK" with a non-null primaryClr adds an info banner above the vehicle
 * and addon rows. Each row click is an action object created inside remember from the current
 * parameters, so a new object is built only when one of its keys changes. animationState is handed
 * to the header's positioning callback and set to zero when no header is drawn.
 */
package app.booking.ui

import androidx.compose.foundation.ScrollState
import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.foundation.verticalScroll
import androidx.compose.material3.HorizontalDivider
import androidx.compose.material3.SheetValue
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.MutableIntState
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.layout.onGloballyPositioned
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.unit.Dp
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import app.ui.components2.ZoneRepository
import app.ui.payment.AddonRow
import app.ui.payment.InfoBanner
import app.ui.payment.RentCardComponents
import app.ui.payment.VehicleRow
import app.ui.payment.mapKotlinType
import app.theme2.Palette
import app.ui.util.CallbackAdapter
import app.ui.util.IntStateUpdater
import app.ui.util.is24HourFormat
import app.ui.util.resolveString
import tormevan.rider.data.app.RiderSettings
import tormevan.rider.data.rent.RentVehicleModel
import tormevan.rider.data.vehicle.Addon
import app.scooter.ride.VehicleInfo
import app.ui.StringResolver
import java.time.LocalDateTime

@Composable
fun RentCardContent(
    headerText: String?,
    animationState: MutableIntState,
    stringProviderGloco: ZoneRepository,
    rentStatus: ScrollState,
    messagesLeftForMonth: Int?,
    status: String,
    vehicle: VehicleInfo,
    vehicleDetails: RentVehicleModel?,
    cornerRadius: Float,
    isNextEnabled: Boolean,
    isLoading: Boolean,
    isMessageBoardExpanded: Boolean,
    originalTotal: Int,
    onAddOnsToggled: (Any) -> Unit,
    discountLeft: Int?,
    onActionClick: (Any) -> Unit,
    bookingDescription: String?,
    boardingText: String?,
    rentPeriod: ExitSurveyViewModel,
    errorMessage: String?,
    totalPrice: Int?,
    balanceLeft: Int?,
    topPadding: Dp,
    stringProvider: StringResolver,
    appConfig: RiderSettings?,
    primaryClr: String?,
    headText: String?,
    bodyText: String?,
    maxMessages: Int?,
    addonList: List<Addon>,
    selectedAddons: Set<String>
) {
    // Used only as the header row's vertical padding.
    val lowPadding = 5.dp
    // Despite the name, this is used as the vertical gap between sections and never as a start
    // inset.
    val startPadding = 16.dp

    Column {
        if (headerText != null) {
            // Created with no keys, so it keeps the animationState passed on the first composition
            // of this branch.
            val onHeaderPositioned = remember { IntStateUpdater(animationState, 13) }
            Row(
                modifier = Modifier
                    .onGloballyPositioned(onHeaderPositioned)
                    .fillMaxWidth()
                    .padding(horizontal = 24.dp, vertical = lowPadding),
                horizontalArrangement = Arrangement.Center,
                verticalAlignment = Alignment.CenterVertically
            ) {
                Text(
                    text = headerText,
                    modifier = Modifier.padding(start = 4.dp),
                    color = Color.White,
                    fontSize = 14.sp,
                    fontWeight = FontWeight.Medium,
                    lineHeight = 19.sp,
                    maxLines = 1
                )
            }
        } else {
            // No header is shown, so its measured height is cleared
            animationState.intValue = 0
        }

        // Clipping comes before the background, so the sheet colour is painted inside the rounded
        // top corners.
        Box(
            modifier = Modifier
                .clip(RoundedCornerShape(topStart = 24.dp, topEnd = 24.dp))
                .background(Palette.sheetBackground)
        ) {
            // Content only scrolls while the sheet is fully expanded
            Column(
                modifier = if (stringProviderGloco.currentValue == SheetValue.Expanded) {
                    // The scroll position lives in the caller's ScrollState, so it persists across
                    // recompositions and while scrolling is switched off.
                    Modifier.verticalScroll(rentStatus)
                } else {
                    Modifier
                }
            ) {
                // The header is drawn for every status, even ones that match none of the branches
                // below.
                RentCardComponents.RentHeader(
                    messagesLeftForMonth,
                    status,
                    vehicle,
                    vehicleDetails,
                    cornerRadius,
                    isNextEnabled,
                    isLoading,
                    isMessageBoardExpanded,
                    originalTotal,
                    onAddOnsToggled,
                    discountLeft,
                    onActionClick
                )

                // These are exact, case-sensitive matches, so "RIDE" or any other value skips
                // booking details; null description and boarding texts are passed as empty
                // strings.
                if (status == "BOOK" || status == "BOOKED") {
                    Spacer(Modifier.height(startPadding))
                    RentCardComponents.BookingDetails(
                        bookingDescription ?: "",
                        boardingText ?: "",
                        rentPeriod,
                        errorMessage,
                        status,
                        discountLeft,
                        onActionClick,
                        totalPrice,
                        balanceLeft,
                        messagesLeftForMonth
                    )
                }

                // This gap is always drawn, so in "BOOK" or "BOOKED" the booking details sit
                // between two 16 dp gaps.
                Spacer(Modifier.height(startPadding))

                if (status == "RIDE") {
                    Column(
                        modifier = Modifier
                            .clip(RoundedCornerShape(18.dp))
                            .background(Color.White)
                            .padding(top = 16.dp, bottom = 16.dp)
                    ) {
                        Row(
                            modifier = Modifier
                                .fillMaxWidth()
                                .padding(start = 24.dp, top = 8.dp, end = 24.dp)
                        ) {
                            RentCardComponents.PricingInfo(
                                resolveString(stringProvider, "rent.card.return.location"),
                                boardingText ?: "",
                                false,
                                null
                            )
                            // The return date needs the configured time zone, so without appConfig
                            // only the return location is shown.
                            if (appConfig != null) {
                                val is24Hour = is24HourFormat()
                                // Resolved once per stringProvider instance instead of on every
                                // recomposition.
                                val returnDateLabel = remember(stringProvider) {
                                    stringProvider.resolve("rent.card.return.date")
                                }
                                // Recomputed only when the start date text, the 12/24-hour setting
                                // or the zone changes. An empty start date gives an empty label
                                // instead of a parse call, while any other text must be an
                                // ISO-8601 local date-time, or LocalDateTime.parse throws.
                                val returnDate = remember(rentPeriod.startDate, is24Hour, appConfig.timeZone) {
                                    if (rentPeriod.startDate.isEmpty()) ""
                                    else mapKotlinType(
                                        LocalDateTime.parse(rentPeriod.startDate),
                                        stringProvider,
                                        is24Hour,
                                        appConfig.timeZone
                                    )
                                }
                                // The return date is clickable only when an error message exists;
                                // otherwise PricingInfo gets a null handler.
                                val onReturnDateClick = if (errorMessage != null) {
                                    remember(onActionClick, rentPeriod, messagesLeftForMonth, errorMessage) {
                                        ReturnDateClickAction(onActionClick, rentPeriod, messagesLeftForMonth, errorMessage, 1)
                                    }
                                } else {
                                    null
                                }
                                RentCardComponents.PricingInfo(returnDateLabel, returnDate, false, onReturnDateClick)
                            }
                        }
                    }
                    // This extra gap appears only under the ride panel, so other statuses go
                    // straight from the shared gap to the vehicle panel.
                    Spacer(Modifier.height(startPadding))
                }

                Column(
                    modifier = Modifier
                        .clip(RoundedCornerShape(18.dp))
                        .background(Color.White)
                        .padding(top = 16.dp, bottom = 16.dp)
                ) {
                    // The banner needs both the "BOOK" status and a non-null colour; headText and
                    // bodyText may still be null.
                    if (status == "BOOK") {
                        if (primaryClr != null) {
                            // Rebuilt only when a different onAddOnsToggled lambda is passed in.
                            val onBannerClick = remember(onAddOnsToggled) { CallbackAdapter(onAddOnsToggled, 19) }
                            InfoBanner(null, primaryClr, headText, bodyText, onBannerClick, false)
                            HorizontalDivider(
                                modifier = Modifier
                                    .fillMaxWidth()
                                    .padding(start = 24.dp, end = 24.dp),
                                color = Palette.divider
                            )
                        }
                    }
                    // An empty name is shown when vehicle details have not arrived.
                    val exitSurveyDetartsUrl = vehicleDetails?.name ?: ""
                    // A change in any of these eight values makes a new click action, so a click
                    // never sees stale totals or period data.
                    val onVehicleClick = remember(
                        originalTotal, vehicleDetails, onActionClick, totalPrice,
                        balanceLeft, rentPeriod, maxMessages, messagesLeftForMonth
                    ) {
                        VehicleClickAction(
                            originalTotal, vehicleDetails, onActionClick, totalPrice,
                            balanceLeft, rentPeriod, maxMessages, messagesLeftForMonth
                        )
                    }
                    VehicleRow(stringProvider, exitSurveyDetartsUrl, onVehicleClick, false)
                    // A divider is drawn before each addon, so with two addons the list reads
                    // vehicle, divider, addon, divider, addon, with no divider after the last row.
                    for (i in addonList) {
                        HorizontalDivider(
                            modifier = Modifier
                                .fillMaxWidth()
                                .padding(start = 24.dp, end = 24.dp),
                            color = Palette.divider
                        )
                        // Selection is matched by addon id: if selectedAddons holds this addon's
                        // id, isSelected is true.
                        val isSelected = remember(i, selectedAddons) { selectedAddons.contains(i.id) }
                        // The action captures isSelected, so toggling an addon flips the key and
                        // produces an action built with the new selection state.
                        val onAddonClick = remember(originalTotal, vehicleDetails, onActionClick, i, isSelected, status) {
                            AddonClickAction(originalTotal, vehicleDetails, onActionClick, i, isSelected, status)
                        }
                        AddonRow(stringProvider, i.name, i.price, isSelected, onAddonClick, false)
                    }
                }

                // Bottom space equals the caller's topPadding plus 16 dp, for example 8 dp + 16 dp
                // = 24 dp after the last row.
                Spacer(Modifier.height(topPadding + startPadding))
            }

            // Box places its children at the top start, so this 24 dp white strip is drawn over
            // the top of the scrolling column.
            Box(
                modifier = Modifier
                    .background(Color.White)
                    .fillMaxWidth()
                    .height(24.dp)
            )
        }
    }
}
