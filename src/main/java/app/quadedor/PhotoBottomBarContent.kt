/*
 * Picks the capture control for the photo screen's bottom bar by kind and wires the same onClick
 * to each. Kinds 0 and 2 pass !loading as the enabled flag to ActionOverlay and CaptureButton.
 * Kind 1 draws its own shutter. Any other kind puts PhotoIconContent in an IconButton, whose click
 * is not turned off while loading.
 */
package app.quadedor

import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.shape.CircleShape
import androidx.compose.material.CircularProgressIndicator
import androidx.compose.material.IconButton
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.unit.dp
import app.ui.components.ActionOverlay
import app.ui.components.CaptureButton
import app.ui.components.PhotoIconContent
import app.ui.modifier.appClickable

@Composable
internal fun PhotoBottomBarContent(
    kind: Int,
    loading: Boolean,
    onClick: () -> Unit
) {
    when (kind) {
        // The overlay is enabled while no capture is loading.
        0 -> ActionOverlay(onClick = onClick, enabled = !loading)

        // While loading, the click modifier is left out entirely, so taps do nothing until loading
        // turns false. With 8 dp padding, the 74 dp circle takes 90 dp of space.
        1 -> {
            // Shutter: spinner while loading, otherwise a clickable white circle.
            Box(
                Modifier
                    .padding(8.dp)
                    .size(74.dp)
                    .clip(CircleShape)
                    .background(Color.White.copy(alpha = 0.4f))
                    .then(if (loading) Modifier else Modifier.appClickable { onClick() }),
                contentAlignment = Alignment.Center
            ) {
                if (loading) {
                    CircularProgressIndicator(color = Color.White)
                } else {
                    Box(
                        Modifier
                            .size(50.dp)
                            .background(Color.White, CircleShape)
                    ) {}
                }
            }
        }

        2 -> CaptureButton(onClick = onClick, enabled = !loading)

        else -> {
            IconButton(onClick = onClick) {
                PhotoIconContent(loading)
            }
        }
    }
}
