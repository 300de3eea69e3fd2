package app.ui.style

import androidx.compose.ui.graphics.Color
import app.theme.AppColors

/**
 * Colours of the design system's buttons.
 */
object ButtonStyles {

    /**
     * The label colour of a button: the accent for an outlined button (the colour of its border),
     * otherwise [color].
     */
    fun contentColor(outlined: Boolean, color: Color): Color = if (outlined) AppColors.accent else color
}
