package app.ui.modifier

import androidx.compose.foundation.Indication
import androidx.compose.foundation.LocalIndication
import androidx.compose.foundation.clickable
import androidx.compose.foundation.interaction.MutableInteractionSource
import androidx.compose.runtime.remember
import androidx.compose.ui.Modifier
import androidx.compose.ui.composed
import androidx.compose.ui.input.pointer.pointerInput

/**
 * A click with the theme's ripple.
 */
fun Modifier.appClickable(
    enabled: Boolean = true,
    onClick: () -> Unit,
): Modifier = composed {
    clickable(
        interactionSource = remember { MutableInteractionSource() },
        indication = LocalIndication.current,
        enabled = enabled,
        onClick = onClick,
    )
}

/**
 * A click drawn with [indication]; null draws nothing.
 */
fun Modifier.appClickable(
    indication: Indication?,
    enabled: Boolean = true,
    onClick: () -> Unit,
): Modifier = composed {
    clickable(
        interactionSource = remember { MutableInteractionSource() },
        indication = indication,
        enabled = enabled,
        onClick = onClick,
    )
}

/**
 * A click that draws no ripple. A null [onClick] only swallows the touch.
 */
fun Modifier.noRippleClickable(onClick: (() -> Unit)?): Modifier = composed {
    clickable(
        interactionSource = remember { MutableInteractionSource() },
        indication = null,
        onClick = onClick ?: {},
    )
}

/**
 * The same click without a ripple, under the name some screens use.
 */
fun Modifier.clickableNoRipple(onClick: () -> Unit): Modifier = noRippleClickable(onClick)

/**
 * A click on the whole area of the element, with the theme's ripple.
 */
fun Modifier.clickableArea(onClick: () -> Unit): Modifier = appClickable(onClick = onClick)

/**
 * Takes every touch on the element so that nothing below it gets clicks, as under a sheet.
 */
fun Modifier.consumeClicks(): Modifier = pointerInput(Unit) {
    awaitPointerEventScope {
        while (true) {
            val event = awaitPointerEvent()
            event.changes.forEach { it.consume() }
        }
    }
}

/**
 * Blocks every interaction with the element and what it draws over.
 */
fun Modifier.blockInteractions(): Modifier = consumeClicks()

/**
 * Static forms of the click modifiers, for callers that pass the modifier in.
 */
object ClickableModifiers {
    fun consumeClicks(modifier: Modifier): Modifier = modifier.consumeClicks()
}
