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
 * The edge drawn over the top of a scrolling screen body while its content is taller than the
 * screen ([maxScroll], the scroll state's maximum offset, above 0); nothing when it all fits.
 */
@Composable
fun ScrollEffect(maxScroll: Int) {
    if (maxScroll > 0) {
        Box(
            Modifier
                .fillMaxWidth()
                .height(1.dp)
                .background(Palette.divider)
        )
    }
}
