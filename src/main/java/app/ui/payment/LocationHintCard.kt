package app.ui.payment

import androidx.compose.runtime.Composable
import androidx.compose.runtime.currentComposer
import app.map2.SpacerContent

/**
 * The location card that slides up over the map. Its content is the card's compiled content,
 * app.map2.SpacerContent: the location sheet with [bottomPadding] pixels below it, offering the
 * system settings once [permissionGranted] (the location service is then off) and the
 * permission request before.
 */
@Composable
internal fun LocationHintCard(bottomPadding: Int, onEnableClick: (Boolean) -> Unit, permissionGranted: Boolean) {
    SpacerContent(bottomPadding, onEnableClick, permissionGranted).invoke(null, currentComposer, 0)
}
