package app.ui.components

import androidx.compose.material3.CheckboxColors
import androidx.compose.material3.CheckboxDefaults
import androidx.compose.runtime.Composable
import app.theme.LocalAppColors
import app.theme2.Palette

/**
 * A checkbox's colors in the app's theme, whose Material scheme leaves them unspecified: the
 * accent box with a white check when checked, the theme's checkbox border when not, grey while
 * disabled.
 */
@Composable
fun checkboxColors(): CheckboxColors = CheckboxDefaults.colors(
    checkedColor = Palette.accent,
    uncheckedColor = LocalAppColors.current.checkboxBorder,
    checkmarkColor = Palette.white,
    disabledCheckedColor = Palette.disabled,
    disabledUncheckedColor = Palette.disabled,
)
