/*
 * Lays out a full-width strip with a white circular back button at its start that calls
 * onBackClick. The strip keeps no state, and the showShadow flag only switches the button's
 * elevation between 4 dp and 0 dp.
 */
package app.ui.header

import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.statusBarsPadding
import androidx.compose.foundation.shape.CircleShape
import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.automirrored.filled.ArrowBack
import androidx.compose.material3.Icon
import androidx.compose.material3.IconButton
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.shadow
import androidx.compose.ui.unit.Dp
import androidx.compose.ui.unit.dp
import app.theme2.Palette

/** The height of [Header] below the status bar. */
val HeaderHeight: Dp = 56.dp

/**
 * A header drawn over a screen's content (a map): a round back button below the status bar, with a
 * shadow when [showShadow].
 */
@Composable
fun Header(
    onBackClick: () -> Unit,
    showShadow: Boolean = true,
    modifier: Modifier = Modifier,
) {
    // The status bar padding comes before the height, so HeaderHeight measures only the part below
    // the bar. With a 24 dp inset, for example, the box is 80 dp tall.
    Box(
        modifier = modifier
            .fillMaxWidth()
            .statusBarsPadding()
            .height(HeaderHeight),
        contentAlignment = Alignment.CenterStart,
    ) {
        // The shadow comes before the background, so it is drawn under the white circle, and both
        // use CircleShape so their outlines match. With showShadow false the white circle still
        // shows.
        IconButton(
            onClick = onBackClick,
            modifier = Modifier
                .padding(start = 8.dp)
                .shadow(if (showShadow) 4.dp else 0.dp, CircleShape)
                .background(Palette.white, CircleShape),
        ) {
            // The auto-mirrored arrow points right in right-to-left layouts.
            Icon(Icons.AutoMirrored.Filled.ArrowBack, contentDescription = null, tint = Palette.textPrimary)
        }
    }
}
