package app.ui.components

import androidx.compose.runtime.Composable
import androidx.compose.runtime.Immutable
import androidx.compose.runtime.remember
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.luminance
import app.theme2.Palette

/**
 * The colours of a sheet's header content (below its title row): [background] behind it,
 * [content] for its text.
 */
@Immutable
class HeaderColors(val background: Color, val content: Color)

/**
 * Header colours on [background], with dark content on a light background and white content on a
 * dark one; [transparent] leaves the header unfilled, so the sheet's own surface shows through.
 */
@Composable
fun rememberHeaderColors(transparent: Boolean, background: Color): HeaderColors =
    remember(transparent, background) {
        HeaderColors(
            background = if (transparent) Color.Transparent else background,
            content = if (background.luminance() > 0.5f) Palette.textPrimary else Palette.white,
        )
    }
