/*
 * Draws a tinted icon inside a clickable area of the given shape, using the ambient indication and
 * the caller's interaction source. The box is padded and then kept at least the minimum
 * interactive size, so small icons still get a usable touch target.
 */
package app.ui.components2

import androidx.compose.foundation.LocalIndication
import androidx.compose.foundation.clickable
import androidx.compose.foundation.interaction.MutableInteractionSource
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material3.Icon
import androidx.compose.material3.minimumInteractiveComponentSize
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.painter.Painter

@Composable
internal fun TouchTargetContent(
    modifier: Modifier,
    shape: RoundedCornerShape,
    interactionSource: MutableInteractionSource,
    enabled: Boolean,
    onClick: () -> Unit,
    contentPadding: PaddingValues,
    painter: Painter,
    tint: Color
) {
    // Clipping before clickable keeps the indication inside the shape.
    val clickableModifier = modifier.clip(shape).clickable(
        enabled = enabled,
        interactionSource = interactionSource,
        indication = LocalIndication.current,
        onClick = onClick
    )

    // The padding is applied after clickable, so it lies inside the click area. The minimum
    // interactive size then enlarges the box if the padded icon is still too small to touch.
    Box(
        modifier = clickableModifier.padding(contentPadding).minimumInteractiveComponentSize(),
        contentAlignment = Alignment.Center
    ) {
        Icon(
            painter, 
            null, 
            tint = tint
        )
    }
}
