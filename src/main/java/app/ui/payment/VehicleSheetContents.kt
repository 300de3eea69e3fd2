package app.ui.payment

import androidx.compose.foundation.background
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material3.Icon
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.layout.onGloballyPositioned
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import app.map2.BottomBadge
import app.theme2.Palette
import app.ui.StringResolver
import app.ui.components.AppButton
import app.ui.components.SubscriptionText

/** The shape of a vehicle card, drawn white 10 dp in from the screen's sides over the map. */
private val CardShape = RoundedCornerShape(topStart = 10.dp, topEnd = 10.dp, bottomEnd = 32.dp, bottomStart = 32.dp)

/** The padding of the card's narrow buttons, which share a row three or four to a card. */
private val NarrowPadding = PaddingValues(0.dp)

/**
 * The price badge above a vehicle card's actions: its text on its background colour, after its
 * icon when it has one.
 */
@Composable
internal fun VehiclePriceBadge(badge: BottomBadge) {
    Row(
        modifier = Modifier
            .padding(start = 21.dp, end = 21.dp, top = 8.dp)
            .background(badge.bgColor, RoundedCornerShape(8.dp))
            .padding(horizontal = 10.dp, vertical = 6.dp),
        verticalAlignment = Alignment.CenterVertically,
    ) {
        val icon = badge.icon
        if (icon != null) {
            Icon(
                painter = painterResource(icon),
                contentDescription = null,
                modifier = Modifier.size(16.dp),
                tint = badge.textColor,
            )
            Spacer(Modifier.width(6.dp))
        }
        SubscriptionText(
            text = badge.text,
            color = badge.textColor,
            fontSize = 13.sp,
            fontWeight = FontWeight.SemiBold,
            maxLines = 1,
        )
    }
}

/**
 * The card of a vehicle whose ride is in progress: its header, price badge, the vehicle's name,
 * battery and model, the packages while [reservationExpanded], the locker code of a vehicle that
 * has one ("locker.code.info" filled with [lockerCode]; a tap hands the code to
 * [onLockerCodeClick], as the compiled card app.ui.payment.VehicleLockSection does), then pause
 * (when [pauseAvailable]) and report beside the end-ride button ([onEndRide]). The card's height
 * goes to [onHeightChanged] on each layout.
 */
@Composable
fun PricingVehicleContent(
    stringResolver: StringResolver,
    header: @Composable () -> Unit,
    onEndRide: () -> Unit,
    reservationExpanded: Boolean,
    pricingContent: @Composable () -> Unit,
    name: String?,
    batteryLevel: Int?,
    lockerCode: String?,
    onLockerCodeClick: (String) -> Unit,
    modelId: Int,
    priceBadge: BottomBadge?,
    onHeightChanged: (Int) -> Unit,
    pauseAvailable: Boolean,
    onPause: () -> Unit,
    onReport: () -> Unit,
) {
    Column(modifier = Modifier.fillMaxWidth().padding(horizontal = 10.dp).background(Palette.white, CardShape).onGloballyPositioned { onHeightChanged(it.size.height) }) {
        header()
        if (priceBadge != null) {
            VehiclePriceBadge(priceBadge)
        }
        Column(modifier = Modifier.fillMaxWidth().padding(start = 21.dp, end = 21.dp, top = 12.dp)) {
            SubscriptionText(
                text = name.orEmpty(),
                color = Palette.ink,
                fontSize = 16.sp,
                fontWeight = FontWeight.SemiBold,
                maxLines = 1,
            )
            SubscriptionText(
                text = listOfNotNull(batteryLevel?.let { "$it%" }, "#$modelId").joinToString(" \u2022 "),
                color = Palette.peach,
                fontSize = 13.sp,
                maxLines = 1,
            )
        }
        if (reservationExpanded) {
            pricingContent()
        }
        if (lockerCode != null) {
            SubscriptionText(
                text = formatSafely(stringResolver["locker.code.info"], lockerCode),
                modifier = Modifier
                    .padding(start = 21.dp, end = 21.dp, top = 10.dp)
                    .clickable { onLockerCodeClick(lockerCode) }
                    .padding(horizontal = 16.dp, vertical = 4.dp),
                color = Palette.accent,
                fontSize = 12.sp,
                fontWeight = FontWeight.Medium,
                maxLines = 2,
            )
        }
        Row(
            modifier = Modifier.fillMaxWidth().padding(start = 21.dp, end = 21.dp, top = 16.dp, bottom = 16.dp),
            horizontalArrangement = Arrangement.spacedBy(8.dp),
        ) {
            if (pauseAvailable) {
                AppButton(onClick = onPause, modifier = Modifier.weight(1f), text = stringResolver["pause"], isSecondary = true, contentPadding = NarrowPadding)
            }
            AppButton(onClick = onReport, modifier = Modifier.weight(1f), text = stringResolver["report"], isSecondary = true, contentPadding = NarrowPadding)
            AppButton(onClick = onEndRide, modifier = Modifier.weight(1f), text = stringResolver["end.ride"], contentPadding = NarrowPadding)
        }
    }
}

/**
 * The card of a vehicle that the rider may take: its header, price badge and packages (while
 * [detailsExpanded]), the payment method row (its name [paymentMethodName]; a tap opens the
 * payment methods through [onOpenPaymentMethods]), hidden while another vehicle is added to the
 * ride ([addingVehicle]), the fee and price lines ([feeText], [priceText], each shown when not
 * empty), then report, the hold button ([onPause], the reservation) while the vehicle may be held
 * ([canReserve]) and the start button ("start.ride", as the compiled card app.ui.payment.RideScreen
 * has it). [imageUrl] is the vehicle's picture, which the header draws. The card's height goes to
 * [onHeightChanged] on each layout.
 */
@Suppress("UNUSED_PARAMETER")
@Composable
fun SharingVehicleContent(
    stringResolver: StringResolver,
    header: @Composable () -> Unit,
    onHeightChanged: (Int) -> Unit,
    imageUrl: String?,
    pricingContent: @Composable () -> Unit,
    onStart: () -> Unit,
    detailsExpanded: Boolean,
    canReserve: Boolean,
    onReport: () -> Unit,
    priceBadge: BottomBadge?,
    addingVehicle: Boolean,
    paymentMethodName: String?,
    onOpenPaymentMethods: () -> Unit,
    feeText: String,
    priceText: String,
    onPause: () -> Unit,
) {
    Column(modifier = Modifier.fillMaxWidth().padding(horizontal = 10.dp).background(Palette.white, CardShape).onGloballyPositioned { onHeightChanged(it.size.height) }) {
        header()
        if (priceBadge != null) {
            VehiclePriceBadge(priceBadge)
        }
        if (detailsExpanded) {
            pricingContent()
        }
        if (!addingVehicle) {
            Row(
                modifier = Modifier
                    .fillMaxWidth()
                    .clickable(onClick = onOpenPaymentMethods)
                    .padding(start = 21.dp, end = 21.dp, top = 12.dp, bottom = 4.dp),
                verticalAlignment = Alignment.CenterVertically,
            ) {
                SubscriptionText(
                    text = paymentMethodName ?: stringResolver["payment_method"],
                    modifier = Modifier.weight(1f),
                    color = Palette.ink,
                    fontSize = 15.sp,
                    fontWeight = FontWeight.SemiBold,
                    maxLines = 1,
                )
                SubscriptionText(text = "\u203A", color = Palette.peach, fontSize = 20.sp)
            }
        }
        for (line in listOf(feeText, priceText)) {
            if (line.isNotEmpty()) {
                SubscriptionText(
                    text = line,
                    modifier = Modifier.padding(start = 21.dp, end = 21.dp, top = 4.dp),
                    color = Palette.peach,
                    fontSize = 13.sp,
                    maxLines = 2,
                )
            }
        }
        Row(
            modifier = Modifier.fillMaxWidth().padding(start = 21.dp, end = 21.dp, top = 16.dp, bottom = 16.dp),
            horizontalArrangement = Arrangement.spacedBy(8.dp),
        ) {
            AppButton(onClick = onReport, modifier = Modifier.weight(1f), text = stringResolver["report"], isSecondary = true, contentPadding = NarrowPadding)
            if (canReserve) {
                AppButton(onClick = onPause, modifier = Modifier.weight(1f), text = stringResolver["pause"], isSecondary = true, contentPadding = NarrowPadding)
            }
            AppButton(onClick = onStart, modifier = Modifier.weight(2f), text = stringResolver["start.ride"])
        }
    }
}
