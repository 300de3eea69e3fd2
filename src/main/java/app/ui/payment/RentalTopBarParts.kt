package app.ui.payment

import androidx.compose.foundation.background
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.statusBarsPadding
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.layout.onSizeChanged
import androidx.compose.ui.unit.dp
import app.booking.ui.RentalDialog
import app.theme.AppTheme
import app.ui.StringResolver
import app.ui.components.ComponentFactory.Companion.drawIndicator
import tormevan.app.R

/**
 * The rental top bar's banner above the map: a full-width strip under the status bar that passes
 * the click to [onMarkerClick] and reports its measured height in pixels to [onHeightChange].
 */
@Composable
fun MarkerMap(
    resources: StringResolver,
    marker: RentalDialog,
    onMarkerClick: () -> Unit,
    onHeightChange: (Int) -> Unit,
) {
    Box(
        Modifier.fillMaxWidth()
            .onSizeChanged { size -> onHeightChange(size.height) }
            .background(AppTheme.colors.surface)
            .clickable(onClick = onMarkerClick)
            .statusBarsPadding()
            .height(48.dp)
    )
}

/**
 * The close button that the rental top bar shows beside the back arrow while a booking is offered.
 */
@Composable
fun AddPromoScreen(onClick: () -> Unit) {
    drawIndicator(
        modifier = Modifier.padding(start = 12.dp),
        onClick = onClick,
        iconRes = R.drawable.ic_close,
        textColor = AppTheme.colors.secondary,
        backgroundColor = AppTheme.colors.surface,
    )
}
