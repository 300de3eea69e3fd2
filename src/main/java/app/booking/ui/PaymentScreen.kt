/*
 * Builds two payment-flow screens as Compose overloads of PaymentScreen. The first stacks an
 * optional marker map above a row of controls. It writes measured heights into the caller's
 * topInset and sheetHeight holders, the same kind of state MapCameraUpdater reads to pad the map.
 * Which leading control it shows depends on whether bookingState holds a booking. The second shows
 * a menu button above a file picker whose pay action composes PaymentSheet, passing the
 * subscription, voucher and payment callbacks straight through.
 */
package app.booking.ui

import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.statusBarsPadding
import androidx.compose.material3.LocalTextStyle
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.MutableIntState
import androidx.compose.runtime.MutableState
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.layout.onSizeChanged
import androidx.compose.ui.platform.testTag
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.unit.dp
import app.core.PaymentComposables
import app.map.MapMarker
import app.ui.components.drawIndicator
import app.ui.components.drawSurface
import app.ui.components2.WeightedButton
import app.ui.payment.AddPromoScreen
import app.ui.payment.MarkerMap
import app.ui.payment.PaymentTheme
import app.ui.util.resolveString
import tormevan.rider.data.rent.AvailableBookingResponseSuccess

@Composable
fun PaymentScreen(
    marker: MapMarker?,
    resources: StringResolver,
    onMarkerClick: (MapMarker) -> Unit,
    bookingState: MutableState<AvailableBookingResponseSuccess?>,
    topInset: MutableIntState,
    sheetHeight: MutableIntState,
    onClose: () -> Unit,
    onMenu: () -> Unit,
    onBooking: () -> Unit,
    onHowToRent: () -> Unit
) {
    Column {
        // The map, and so any sheetHeight update, exists only when a marker is given; with a null
        // marker sheetHeight keeps whatever value it already had.
        if (marker != null) {
            MarkerMap(
                resources = resources,
                marker = marker,
                onMarkerClick = { onMarkerClick(marker) },
                onHeightChange = { height -> sheetHeight.value = height }
            )
        }

        Row(
            modifier = Modifier
                .onSizeChanged { size -> topInset.value = size.height }
                // Without the map above, the row sits directly under the status bar
                .then(if (marker == null) Modifier.statusBarsPadding() else Modifier)
                .padding(start = 20.dp, top = 16.dp, end = 20.dp)
        ) {
            // Reading bookingState.value here makes the row recompose when a booking is set or
            // cleared. With a booking it shows a back arrow plus AddPromoScreen, both closing via
            // onClose; without one it shows the menu button tagged for tests.
            val currentBooking = bookingState.value
            if (currentBooking != null) {
                drawIndicator(
                    drawableRes = R.drawable.ic_arrow_back,
                    background = PaymentTheme.colors().surface,
                    iconColor = PaymentTheme.colors().secondary,
                    onClick = onClose
                )
                AddPromoScreen(
                    onClick = { onClose() }
                )
            } else {
                drawIndicator(
                    modifier = Modifier.testTag("menu"),
                    drawableRes = R.drawable.ic_menu,
                    background = PaymentTheme.colors().surface,
                    iconColor = PaymentTheme.colors().secondary,
                    onClick = onMenu
                )
            }

            // weight(1f) lets the rent surface take the width left between the two indicators,
            // inset 16 dp on each side.
            drawSurface(
                background = PaymentTheme.colors().surface,
                contentColor = PaymentTheme.colors().secondary,
                modifier = Modifier.padding(start = 16.dp, end = 16.dp).weight(1f),
                onClick = onBooking
            ) {
                Row(
                    modifier = Modifier.fillMaxWidth().padding(12.dp),
                    verticalAlignment = Alignment.CenterVertically
                ) {
                    Text(
                        text = resolveString(resources, "home.ride_sections.rent_scooters"),
                        style = LocalTextStyle.current.copy(fontWeight = FontWeight.W500),
                        textAlign = TextAlign.Center
                    )
                }
            }

            drawIndicator(
                drawableRes = R.drawable.ic_information,
                background = PaymentTheme.colors().surface,
                iconColor = PaymentTheme.colors().secondary,
                onClick = onHowToRent
            )
        }
    }
}

/**
 * Renders the payment entry point: showMenu is wired to the titled button, and termsUrl is handed
 * to the picker as its list URL.
 */
@Composable
fun PaymentScreen(
    termsUrl: String,
    resources: StringResolver,
    agreeText: String,
    showMenu: () -> Unit,
    startPremiumMonthlySubscribe: () -> Unit,
    startClassicMonthlySubscribe: () -> Unit,
    startWeeklySubscribe: () -> Unit,
    userVoucher: () -> Unit,
    startUserVoucher: () -> Unit,
    onPaymentAction: () -> Unit
) {
    Column {
        WeightedButton(
            title = resolveString(resources, "payment.view.title"),
            onClick = showMenu
        )
        PaymentComposables.PickAndShowFile(
            listUrl = termsUrl,
            onButtonPay = { _, _ ->
                PaymentSheet(
                    agreeText,
                    startPremiumMonthlySubscribe,
                    startClassicMonthlySubscribe,
                    startWeeklySubscribe,
                    userVoucher,
                    startUserVoucher,
                    onPaymentAction
                )
            })
    }
}
