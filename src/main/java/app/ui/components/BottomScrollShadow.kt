/*
 * Draws a short gradient strip pinned to the bottom of the enclosing box and fades it in and out
 * with the visibility flag. Being a BoxScope extension lets it align itself. The caller puts it
 * after the scrolling content so it draws on top of that content.
 */
package app.ui.components

import androidx.compose.animation.AnimatedVisibility
import androidx.compose.animation.fadeIn
import androidx.compose.animation.fadeOut
import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.BoxScope
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Brush
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.unit.dp

/**
 * A shadow along the bottom edge of the enclosing box, shown while [visible] (while more content
 * lies below the visible area).
 */
@Composable
fun BoxScope.BottomScrollShadow(visible: Boolean) {
    // The strip is aligned to the box's bottom centre and fades rather than sliding, so it appears
    // and disappears in place.
    AnimatedVisibility(
        visible = visible,
        modifier = Modifier.align(Alignment.BottomCenter),
        enter = fadeIn(),
        exit = fadeOut(),
    ) {
        // The strip is 8 dp high and runs from transparent at its top to a faint black at the
        // bottom edge.
        Box(
            Modifier
                .fillMaxWidth()
                .height(8.dp)
                .background(Brush.verticalGradient(listOf(Color.Transparent, Color(0x1F000000)))),
        )
    }
}
