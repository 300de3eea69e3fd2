/*
 * Shows the rent sheet's single action button for the current status. It resolves the button label
 * from rentInfo and passes the matching status string to onClick when the button is tapped. BOOKED
 * and RIDE get a 50dp-tall weighted button, while BOOK gets a full-width panel with two lines of
 * text. When variant is 1, whichever button is shown goes into its loading state.
 */
package app.booking.ui

import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.heightIn
import androidx.compose.foundation.layout.navigationBarsPadding
import androidx.compose.foundation.layout.padding
import androidx.compose.material3.ButtonDefaults
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.platform.LocalDensity
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import app.theme2.Palette as ColorValue
import app.ui.StringResolver
import app.ui.components.ComponentFactory
import app.ui.components.AppButton as buildPanel
import app.ui.util.rememberButtonRipple as rippleIndication

@Composable
internal fun RentStatusButton(
    level: Int,
    status: String,
    rentInfo: StringResolver,
    onClick: (String) -> Unit,
    variant: Int,
    actionLabel: String
) {
    // Without an explicit level the row keeps clear of the navigation bar
    val bottomInset = if (level == 0) {
        Modifier.navigationBarsPadding()
    } else {
        // A nonzero level is read as a pixel count and converted to dp, so 100 at density 2.0
        // gives 50dp of bottom padding.
        Modifier.padding(bottom = with(LocalDensity.current) { level.toDp() })
    }
    // The 24dp padding is applied first, so the bottom inset is added inside it rather than
    // replacing it.
    Row(modifier = Modifier.padding(24.dp).then(bottomInset)) {
        // Any status other than these three matches no branch and leaves the row empty, though its
        // padding is still laid out.
        when (status) {
            "BOOKED" -> {
                val cancellationText = rentInfo.resolve("rent.card.start")
                buildPanel(
                    text = cancellationText,
                    onClick = { onClick("BOOKED") },
                    modifier = Modifier.weight(1f).height(50.dp),
                    isLoading = variant == 1,
                    fontSize = 14.sp                )
            }
            "RIDE" -> {
                val rideText = rentInfo.resolve("rent.card.end")
                // Only the end-ride button overrides the container color, and it uses an unbounded
                // red ripple.
                buildPanel(
                    text = rideText,
                    onClick = { onClick("RIDE") },
                    modifier = Modifier.weight(1f).height(50.dp),
                    colors = ButtonDefaults.buttonColors(containerColor = ColorValue.endRideButton),
                    isLoading = variant == 1,
                    indication = rippleIndication(bounded = false, color = Color.Red),
                    fontSize = 14.sp                )
            }
            "BOOK" -> {
                val bookText = rentInfo.resolve("rent.card.book")
                // The panel sets only a minimum height of 50dp, so it can grow to fit both stacked
                // texts.
                ComponentFactory.buildPanelBody(
                    onClick = { onClick("BOOK") },
                    modifier = Modifier.fillMaxWidth().heightIn(min = 50.dp),
                    isLoading = variant == 1
                ) {
                    Column {
                        Text(text = bookText)
                        Text(text = actionLabel)
                    }
                }
            }
        }
    }
}
