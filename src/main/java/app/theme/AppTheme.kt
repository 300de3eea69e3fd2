package app.theme

import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.lightColorScheme
import androidx.compose.runtime.Composable
import androidx.compose.runtime.CompositionLocalProvider
import androidx.compose.runtime.ReadOnlyComposable
import app.theme2.Palette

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

    /** The composition local that carries the theme's colors. */
    val ThemeLocal get() = LocalAppColors
    val localPalette get() = LocalAppColors

    /** The brand swatches behind the theme. */
    val palette: Palette get() = Palette
}
