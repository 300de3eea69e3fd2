package app.ui.payment

import androidx.compose.runtime.Composable
import androidx.compose.ui.platform.LocalDensity
import app.core.ScheduledRideSheet

/**
 * The location card that slides up over the map: the location sheet with [bottomPadding] pixels
 * below it, offering the system settings once [permissionGranted] (the location service is then
 * off) and the permission request before.
 */
@Composable
internal fun LocationHintCard(bottomPadding: Int, onEnableClick: (Boolean) -> Unit, permissionGranted: Boolean) {
    val bottomInset = with(LocalDensity.current) { bottomPadding.toDp() }
    ScheduledRideSheet(permissionGranted, onEnableClick, bottomInset)
}
