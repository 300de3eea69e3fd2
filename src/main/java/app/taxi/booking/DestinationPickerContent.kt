/*
 * Shows the chosen place in a rounded card with a step icon and an optional spinner, and puts a
 * full-width confirm button beneath it. `place` and `placeLoading` drive both parts: the card
 * shows the place title, and the button is enabled only when a place exists and is not loading.
 * `buttonState` drives the button's own loading display separately. The button label is looked up
 * through the string resolver.
 */
package app.taxi.booking

import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.heightIn
import androidx.compose.foundation.layout.navigationBarsPadding
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import app.theme.Dimens as NavigationDimens
import app.theme2.Palette
import app.ui.components.LoadingSpinner
import app.ui.components.AppButton
import app.ui.components.StepIcon
import app.ui.components.SubscriptionText
import app.ui.util.resolveString
import app.ui.StringResolver
import app.taxi.booking.BookingStep as PlaceIcon
import tormevan.rider.data.taxi.Place

/**
 * When `place` is null, the card shows an empty title and the button stays disabled until a place
 * arrives.
 */
@Composable
fun DestinationPickerContent(
    strings: StringResolver,
    place: Place?,
    /** While true, a progress indicator is shown next to the place and confirming is disabled. */
    placeLoading: Boolean,
    onConfirm: () -> Unit,
    buttonState: Boolean,
    icon: PlaceIcon,
) {
    // `navigationBarsPadding` lifts the whole column, including the confirm button, clear of the
    // system navigation bar.
    Column(Modifier.navigationBarsPadding()) {
        // The outer 24dp padding comes before `background`, so the rounded card is inset from the
        // screen edges. The 14dp start padding that follows sits inside the card, and `heightIn`
        // keeps the card at least 48dp tall.
        Row(
            Modifier
                .fillMaxWidth()
                .padding(start = 24.dp, top = 32.dp, end = 24.dp)
                .background(Palette.card, RoundedCornerShape(14.dp))
                .padding(start = 14.dp)
                .heightIn(min = 48.dp),
            verticalAlignment = Alignment.CenterVertically,
        ) {
            StepIcon(
                Modifier
                    .padding(end = 10.dp)
                    .size(25.dp),
                icon,
            )
            // `weight(1f)` lets the title take whatever width the icon and spinner leave. While
            // loading, its end padding drops to 4dp because the spinner carries its own 14dp end
            // padding, which keeps a 14dp gap to the card edge.
            SubscriptionText(
                text = place?.title ?: "",
                modifier = Modifier
                    .weight(1f)
                    .padding(end = if (placeLoading) 4.dp else 14.dp),
                color = Palette.paper,
                fontSize = 16.sp,
                fontWeight = FontWeight.Medium,
                lineHeight = 22.sp,
                maxLines = 1,
            )
            if (placeLoading) {
                LoadingSpinner(30, Palette.accent, Modifier.padding(end = 14.dp))
            }
        }
        // The resolved string is passed straight to the button as its text, despite the variable's
        // name.
        val labelResId = resolveString(
            strings, "taxi.choose.destination.choose.on.map.confirm",
        )
        // `enabled` needs both a place and no loading, so a set place that is still loading keeps
        // the button disabled. `isLoading` comes from `buttonState` independently.
        AppButton(
            onClick = onConfirm,
            modifier = Modifier
                .fillMaxWidth()
                .padding(start = 24.dp, top = 28.dp, end = 24.dp, bottom = NavigationDimens.buttonBottomPadding),
            enabled = place != null && !placeLoading,
            text = labelResId,
            height = 50.dp,
            isLoading = buttonState,
        )
    }
}
