package app.theme

import androidx.compose.runtime.Composable
import androidx.compose.runtime.Immutable
import androidx.compose.runtime.ReadOnlyComposable
import androidx.compose.runtime.staticCompositionLocalOf
import androidx.compose.ui.graphics.Color
import app.theme2.Palette

/**
 * The colors that screens read from the theme, by role. The defaults are the brand values of
 * [Palette]; the companion gives the same defaults to code that reads them without a theme.
 */
@Immutable
data class AppColors(
    val primary: Color = Palette.green,
    val onPrimary: Color = Palette.white,
    val secondary: Color = Palette.slate,
    val accent: Color = Palette.green,
    val onAccent: Color = Palette.white,
    val surface: Color = Palette.white,
    val background: Color = Palette.sky,
    val error: Color = Palette.lavender,
    val success: Color = Palette.green,
    val warning: Color = Palette.orange,
    val textPrimary: Color = Palette.navy,
    val textSecondary: Color = Palette.peach,
    val textTertiary: Color = Palette.amber,
    val divider: Color = Palette.cream,
    val icon: Color = Palette.navy,
    val iconTint: Color = Palette.navy,
    val iconBackground: Color = Palette.sky,
    val appBarIcon: Color = Palette.navy,
    val buttonBackground: Color = Palette.navy,
    val buttonContent: Color = Palette.white,
    val checkboxBorder: Color = Palette.peach,
    val codeFieldBackground: Color = Palette.sky,
    val contentDisabled: Color = Palette.amber,
) {
    val primaryText: Color get() = textPrimary
    val contentPrimary: Color get() = textPrimary
    val bodyText: Color get() = textPrimary
    val secondaryText: Color get() = textSecondary
    val labelText: Color get() = textSecondary
    val mint: Color get() = Palette.mint
    /** The ride status banner asking for balance, under white text, apart from its other states. */
    val ivory: Color get() = Palette.purple
    val palette: Palette get() = Palette
    val onSurface: Color get() = textPrimary
    val content: Color get() = textPrimary
    val secondaryContent: Color get() = textSecondary
    val container: Color get() = surface
    /** The grey of the registration's dividers and of its disabled button under white text. */
    val neutral: Color get() = contentDisabled
    val muted: Color get() = textSecondary
    val disabled: Color get() = contentDisabled
    val badge: Color get() = accent
    val text: Color get() = textPrimary
    val inverted: Color get() = onPrimary
    val textPlaceholder: Color get() = textTertiary
    /** The side menu's card behind its items. */
    val cardBackground: Color get() = surface
    /** Text and icons drawn on the primary color. */
    val neutralActive: Color get() = onPrimary
    /** The strongest neutral text, as the rider's name in the menu. */
    val neutral100: Color get() = textPrimary
    /** The icons of menu items and lists. */
    val iconPrimary: Color get() = icon
    /** A badge for a value at or above zero, and one below zero. */
    val positive: Color get() = success
    val negative: Color get() = error
    /** Icons and text drawn on [background], as on the map's round buttons. */
    val foreground: Color get() = textPrimary

    companion object {
        private val defaults = AppColors()

        /** The colors of the theme that the composition is in. */
        val current: AppColors
            @Composable
            @ReadOnlyComposable
            get() = LocalAppColors.current

        val surface: Color get() = defaults.surface
        val onSurface: Color get() = defaults.onSurface
        val text: Color get() = defaults.textPrimary
        val neutral: Color get() = defaults.neutral
        val muted: Color get() = defaults.muted
        val disabled: Color get() = defaults.contentDisabled
        val badge: Color get() = defaults.badge
        @get:JvmName("getBackgroundUpper")
        val Background: Color get() = defaults.background

        val primary: Color get() = defaults.primary
        val secondary: Color get() = defaults.secondary
        val accent: Color get() = defaults.accent
        val textPrimary: Color get() = defaults.textPrimary
        val textSecondary: Color get() = defaults.textSecondary
        val primaryText: Color get() = defaults.textPrimary
        val secondaryText: Color get() = defaults.textSecondary
        val contentPrimary: Color get() = defaults.textPrimary
        val contentDisabled: Color get() = defaults.contentDisabled
        val codeFieldBackground: Color get() = defaults.codeFieldBackground
        val divider: Color get() = defaults.divider

        @get:JvmName("getPrimaryUpper")
        val Primary: Color get() = defaults.primary
        @get:JvmName("getSecondaryUpper")
        val Secondary: Color get() = defaults.secondary
        val Error: Color get() = defaults.error
        val Danger: Color get() = defaults.error
        @get:JvmName("getDisabledUpper")
        val Disabled: Color get() = defaults.contentDisabled
    }
}

/**
 * The theme's colors for the composition below [AppTheme].
 */
val LocalAppColors = staticCompositionLocalOf { AppColors() }
