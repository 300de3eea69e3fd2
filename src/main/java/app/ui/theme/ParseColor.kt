package app.ui.theme

import androidx.compose.ui.graphics.Color

/**
 * The color that [hex] names ("#RRGGBB" or "#AARRGGBB"), or [default] when it is null or can't be
 * parsed.
 */
fun parseColor(default: Color, hex: String?): Color {
    if (hex.isNullOrBlank()) return default
    return try {
        Color(android.graphics.Color.parseColor(hex.trim()))
    } catch (e: IllegalArgumentException) {
        default
    }
}
