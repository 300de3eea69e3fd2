package app.theme.extras

import androidx.compose.ui.graphics.Color

/**
 * The theme colors beyond the Material scheme that the rider settings set: text, buttons, links,
 * dividers, states, icons and the map. A color the settings leave out is unspecified.
 */
data class ExtraColors(
    val textPrimary: Color,
    val textSecondary: Color,
    val textTertiary: Color,
    val textDisabled: Color,
    val buttonPrimary: Color,
    val buttonSecondary: Color,
    val buttonDisabled: Color,
    val buttonText: Color,
    val link: Color,
    val divider: Color,
    val success: Color,
    val warning: Color,
    val info: Color,
    val icon: Color,
    val iconSecondary: Color,
    val mapMarker: Color,
    val mapRoute: Color,
    val mapZone: Color,
)
