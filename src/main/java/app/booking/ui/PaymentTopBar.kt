/*
 * Draws the rental map's top area: the marker's banner when there is one, then a row of round
 * controls, and reports both heights to the caller through the two MutableIntState holders it is
 * given. The row's leading control depends on bookingState, while the wide rent button and the
 * info button always show. Nothing here keeps state of its own; data leaves only through the
 * callbacks and the two height holders.
 */
@file:JvmName("PaymentScreenKt")
// The first PaymentScreen of PaymentScreen.kt (the rental map's top bar), under that file's class
// PaymentScreenKt; this copy gives way to PaymentScreen.kt when that file compiles.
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
import androidx.compose.runtime.State
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.layout.onSizeChanged
import androidx.compose.ui.platform.testTag
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.unit.dp
import app.booking.ui.RentalDialog as MapMarker
import app.ui.components.ComponentFactory.Companion.drawIndicator
import app.ui.components.ComponentFactory.Companion.drawSurface
import app.ui.payment.AddPromoScreen
import app.ui.payment.MarkerMap
import app.theme.AppTheme as PaymentTheme
import app.ui.util.resolveString
import app.ui.StringResolver
import tormevan.app.R
import tormevan.rider.data.rent.AvailableBookingResponseSuccess

/**
 * Writes topInset and sheetHeight but never reads them, so the caller owns both holders and must
 * read them to place the sheet and map around this bar.
 */
@Composable
fun PaymentScreen(
    marker: MapMarker?,
    resources: StringResolver,
    onMarkerClick: (MapMarker) -> Unit,
    bookingState: State<AvailableBookingResponseSuccess?>,
    topInset: MutableIntState,
    sheetHeight: MutableIntState,
    onClose: () -> Unit,
    onMenu: () -> Unit,
    onBooking: () -> Unit,
    onHowToRent: () -> Unit
) {
    Column {
        // With no marker, no map header is drawn, so sheetHeight keeps whatever value it last
        // held.
        if (marker != null) {
            // The banner's click hands back the same marker that was drawn, and each measured
            // height replaces sheetHeight's value.
            MarkerMap(
                resources = resources,
                marker = marker,
                onMarkerClick = { onMarkerClick(marker) },
                onHeightChange = { height -> sheetHeight.value = height }
            )
        }

        // Because onSizeChanged comes first in the chain, the stored height includes the status
        // bar padding and the 16 dp top padding after it; for example, a 48 px tall row with a 16
        // dp top padding at density 2 stores 80 px.
        Row(
            modifier = Modifier
                .onSizeChanged { size -> topInset.value = size.height }
                // Without the map above, the row sits directly under the status bar
                .then(if (marker == null) Modifier.statusBarsPadding() else Modifier)
                .padding(start = 20.dp, top = 16.dp, end = 20.dp)
        ) {
            val currentBooking = bookingState.value
            // With a booking present, the leading control closes it and a promo entry shows;
            // otherwise the menu opens.
            if (currentBooking != null) {
                drawIndicator(
                    iconRes = R.drawable.ic_arrow_back,
                    backgroundColor = PaymentTheme.colors.surface,
                    textColor = PaymentTheme.colors.secondary,
                    onClick = onClose
                )
                // The promo entry's click also goes to onClose, the same as the back arrow's.
                AddPromoScreen(
                    onClick = { onClose() }
                )
            } else {
                // Only the menu control carries the "menu" test tag, so a test finds it only when
                // no booking is present.
                drawIndicator(
                    modifier = Modifier.testTag("menu"),
                    iconRes = R.drawable.ic_menu,
                    backgroundColor = PaymentTheme.colors.surface,
                    textColor = PaymentTheme.colors.secondary,
                    onClick = onMenu
                )
            }

            // weight(1f) gives this button all of the row's width left after the two indicators,
            // less its 16 dp side margins.
            drawSurface(
                backgroundColor = PaymentTheme.colors.surface,
                textColor = PaymentTheme.colors.secondary,
                modifier = Modifier.padding(start = 16.dp, end = 16.dp).weight(1f),
                onClick = onBooking
            ) {
                Row(
                    modifier = Modifier.fillMaxWidth().padding(12.dp),
                    verticalAlignment = Alignment.CenterVertically
                ) {
                    // The label is resolved from resources under the key
                    // home.ride_sections.rent_scooters.
                    Text(
                        text = resolveString(resources, "home.ride_sections.rent_scooters"),
                        style = LocalTextStyle.current.copy(fontWeight = FontWeight.W500),
                        textAlign = TextAlign.Center
                    )
                }
            }

            drawIndicator(
                iconRes = R.drawable.ic_information,
                backgroundColor = PaymentTheme.colors.surface,
                textColor = PaymentTheme.colors.secondary,
                onClick = onHowToRent
            )
        }
    }
}
