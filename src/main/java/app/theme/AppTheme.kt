package app.theme

import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.lightColorScheme
import androidx.compose.runtime.Composable
import androidx.compose.runtime.CompositionLocalProvider
import androidx.compose.runtime.ReadOnlyComposable
import androidx.compose.ui.graphics.Color
import app.theme2.BrandColors
import app.theme2.Palette
import app.theme2.ThemeProvider

/**
 * The app's theme: a Material theme in the brand colors, with [AppColors] provided to the
 * content through [LocalAppColors].
 */
@Composable
fun AppTheme(
    colors: AppColors = AppColors(),
    content: @Composable () -> Unit
) {
    val scheme = lightColorScheme(
        primary = colors.primary,
        onPrimary = colors.onPrimary,
        secondary = colors.secondary,
        background = colors.background,
        surface = colors.surface,
        onSurface = colors.textPrimary,
        onBackground = colors.textPrimary,
        error = colors.error,
        outline = colors.divider,
    )
    CompositionLocalProvider(LocalAppColors provides colors) {
        MaterialTheme(colorScheme = scheme, content = content)
    }
}

/**
 * Reads the current theme values, as in `AppTheme.colors.primary`.
 */
object AppTheme {
    val colors: AppColors
        @Composable
        @ReadOnlyComposable
        get() = LocalAppColors.current

    /** The brand colors that the start's theme provides (ThemeProvider.ThemeLocal). */
    val ThemeLocal get() = BrandColorsLocal
    /** The composition local that carries the theme's colors. */
    val localPalette get() = LocalAppColors

    /** The brand swatches behind the theme. */
    val palette: Palette get() = Palette
}

/**
 * Reads the brand colors of the rider settings, which ThemeProvider.applyTheme provides under
 * ThemeProvider.ThemeLocal; outside that theme the read fails, as the local's default does.
 */
object BrandColorsLocal {
    val current: BrandColorValues
        @Composable
        @ReadOnlyComposable
        get() = BrandColorValues(ThemeProvider.ThemeLocal.current)
}

/** The brand colors' states read as Compose colors, so that a reader recomposes when one changes. */
class BrandColorValues(private val colors: BrandColors) {
    val primary: Color get() = Color(colors.getPrimary().toULong())
    val secondary: Color get() = Color(colors.getSecondary().toULong())
    val background: Color get() = Color(colors.getBackground().toULong())
    val onSurface: Color get() = Color(colors.getOnSurface().toULong())
}
