/*
 * Draws a 45 dp round button face: the box is clipped to a circle and filled with black at 20%
 * opacity, with a help icon centered in it.
 */
package app.routes

import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.shape.CircleShape
import androidx.compose.material3.Icon
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.unit.dp
import tormevan.app.R

@Composable
fun CydeZoFrame() {
    Box(
        modifier = Modifier
            .size(45.dp)
            .clip(CircleShape)
            .background(Color.Black.copy(alpha = 0.2f)),
        contentAlignment = Alignment.Center
    ) {
        // Tint Unspecified keeps the drawable's own colors, and the null content description gives
        // the icon no spoken label.
        Icon(
            painter = painterResource(id = R.drawable.ic_help),
            contentDescription = null,
            tint = Color.Unspecified
        )
    }
}
