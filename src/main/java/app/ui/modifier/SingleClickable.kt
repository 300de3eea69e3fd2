package app.ui.modifier

import androidx.compose.foundation.LocalIndication
import androidx.compose.foundation.interaction.MutableInteractionSource
import androidx.compose.ui.Modifier
import androidx.compose.ui.composed
import unnamed.debouncedClickable

/**
 * A click with the theme's ripple that takes one tap at a time: a tap that comes within the
 * double-tap timeout of the last accepted one is ignored.
 */
fun Modifier.singleClickable(
    enabled: Boolean = true,
    interactionSource: MutableInteractionSource? = null,
    onClick: () -> Unit,
): Modifier = composed {
    debouncedClickable(interactionSource, LocalIndication.current, enabled, null, onClick)
}
