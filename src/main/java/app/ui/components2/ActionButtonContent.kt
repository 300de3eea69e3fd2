/*
 * Draws a circle or pill-shaped action button. A shadow is chosen by platform level, then a
 * circular clip, background fill and click handler are chained and added after the caller's
 * modifier. A centered row shows either a progress spinner or the caller's content.
 */
package app.ui.components2

import android.os.Build
import androidx.compose.foundation.background
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.shape.CircleShape
import androidx.compose.material3.CircularProgressIndicator
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.draw.drawBehind
import androidx.compose.ui.draw.shadow
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.unit.dp

@Composable
internal fun ActionButtonContent(
    modifier: Modifier,
    onClick: () -> Unit,
    backgroundColor: Color,
    isSquare: Boolean,
    isLoading: Boolean,
    indicatorColor: Color?,
    contentColor: Color,
    contentForContext: @Composable () -> Unit
) {
    // Below API 28 the platform elevation shadow is used, newer versions draw a soft shadow
    val shadowModifier = if (Build.VERSION.SDK_INT < 28) {
        Modifier.shadow(elevation = 2.dp, shape = CircleShape)
    } else {
        Modifier.drawBehind { drawSoftShadow(0, 4, 0.1f, Color.Black) }
    }

    // The shadow comes before the clip, so it is drawn outside the circle, while the background
    // and the click ripple stay inside it.
    val clickableModifier = shadowModifier
        .clip(CircleShape)
        .background(backgroundColor)
        .clickable(onClick = { onClick() })

    Row(
        modifier = modifier
            .then(clickableModifier)
            .then(if (isSquare) Modifier.size(44.dp) else Modifier.height(44.dp)),
        horizontalArrangement = Arrangement.Center,
        verticalAlignment = Alignment.CenterVertically
    ) {
        if (isLoading) {
            CircularProgressIndicator(
                color = indicatorColor ?: contentColor
            )
        } else {
            contentForContext()
        }
    }
}
