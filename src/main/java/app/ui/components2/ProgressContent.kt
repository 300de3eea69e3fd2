/*
 * Shows caller content with an optional spinner over it. While prevLoading is true, the content is
 * fully transparent and a progress indicator is centered on top. When enabled is false, the outer
 * box gets horizontal padding and a minimum width and height.
 */
package app.ui.components2

import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.BoxScope
import androidx.compose.foundation.layout.heightIn
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.widthIn
import androidx.compose.material3.CircularProgressIndicator
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.unit.dp
import androidx.compose.ui.draw.alpha

@Composable
internal fun ProgressContent(
    enabled: Boolean,
    prevLoading: Boolean,
    indicatorColor: Color,
    contentForContext: @Composable BoxScope.() -> Unit
) {
    // When disabled, the inner area is at least 48 by 32 dp, and 8 dp of padding is added on each
    // side, so the box is at least 64 dp wide.
    val progress = if (!enabled){
        Modifier
            .padding(start = 8.dp, end = 8.dp)
            .widthIn(min = 48.dp)
            .heightIn(min = 32.dp)
    } else {
        Modifier
    }

    Box(
        modifier = progress,
        contentAlignment = Alignment.Center
    ) {
        // Content stays laid out while loading so the size does not change
        Box(
            modifier = Modifier
                .alpha(if (prevLoading) 0f else 1f),
            contentAlignment = Alignment.TopStart
        ) {
            contentForContext()
        }
        
        if (prevLoading) {
            CircularProgressIndicator(
                color = indicatorColor
            )
        }
    }
}
