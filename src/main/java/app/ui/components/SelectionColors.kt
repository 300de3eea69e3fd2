package app.ui.components

import androidx.compose.material3.CheckboxColors
import androidx.compose.material3.CheckboxDefaults
import androidx.compose.material3.RadioButtonColors
import androidx.compose.material3.RadioButtonDefaults
import androidx.compose.material3.SwitchColors
import androidx.compose.material3.SwitchDefaults
import androidx.compose.runtime.Composable
import androidx.compose.ui.graphics.Color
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

/** A radio button's colors in the app's theme: the accent when selected, the checkbox border when not, grey while disabled. */
@Composable
fun radioButtonColors(): RadioButtonColors = RadioButtonDefaults.colors(
    selectedColor = Palette.accent,
    unselectedColor = LocalAppColors.current.checkboxBorder,
    disabledSelectedColor = Palette.disabled,
    disabledUnselectedColor = Palette.disabled,
)

/** A switch's colors in the app's theme: a white thumb on the accent track when on, on the unchecked track when off. */
@Composable
fun switchColors(): SwitchColors = SwitchDefaults.colors(
    checkedThumbColor = Palette.white,
    checkedTrackColor = Palette.accent,
    checkedBorderColor = Color.Transparent,
    uncheckedThumbColor = Palette.uncheckedThumb,
    uncheckedTrackColor = Palette.uncheckedTrack,
    uncheckedBorderColor = Color.Transparent,
)
