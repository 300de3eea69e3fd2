package app.theme

import androidx.compose.runtime.staticCompositionLocalOf
import androidx.compose.ui.unit.Dp
import androidx.compose.ui.unit.dp

/** The theme's line sizes: [divider] is the thickness of a divider between list rows. */
data class AppDimensions(
    val divider: Dp = 1.dp,
)

/** The dimensions of the current theme; the defaults where no theme provides them. */
val LocalAppDimensions = staticCompositionLocalOf { AppDimensions() }
