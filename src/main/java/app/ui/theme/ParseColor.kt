package app.ui.theme

import androidx.compose.ui.graphics.Color

/**
 * The color that a settings string names ("#RRGGBB", "#AARRGGBB" or the same without "#"); a
 * missing or unparsable value gives [default].
 */
fun parseColor(default: Color, value: String?): Color {
    if (value.isNullOrBlank()) return default
    return try {
        Color(android.graphics.Color.parseColor(if (value.startsWith("#")) value else "#$value"))
    } catch (e: IllegalArgumentException) {
        default
    }
}
