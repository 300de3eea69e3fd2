package app.ui.sheet

import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.dp
import app.theme2.Palette

/**
 * The edge drawn over the top of a scrolling screen body while [visible]: callers pass whether
 * the content is scrolled away from its top (the scroll state's canScrollBackward), so the edge
 * shows only once content has moved up under the header.
 */
@Composable
fun ScrollEffect(visible: Boolean) {
    if (visible) {
        Box(
            Modifier
                .fillMaxWidth()
                .height(1.dp)
                .background(Palette.divider)
        )
    }
}
