/*
 * Draws a button in one of two styles chosen by ButtonType. PRIMARY delegates to PrimaryButton,
 * always enabled. TEXT draws a full-width, transparent TextButton tinted with the theme's primary
 * color.
 */
package app.core

import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.material.ButtonDefaults
import androidx.compose.material.MaterialTheme
import androidx.compose.material.Text
import androidx.compose.material.TextButton
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import buttons.ButtonType
import components.PrimaryButton
import theme.AppTextStyle
import theme.textStyle

@Composable
fun StyledButton(type: ButtonType, text: String, onClick: () -> Unit) {
    when (type) {
        ButtonType.PRIMARY -> PrimaryButton(text, true, onClick)
        ButtonType.TEXT -> {
            // The text style's color is set to the same primary color used as contentColor, so the
            // label matches the button tint.
            val style = textStyle(AppTextStyle.Button).copy(color = MaterialTheme.colors.primary)
            TextButton(
                onClick = onClick,
                modifier = Modifier.fillMaxWidth(),
                colors = ButtonDefaults.textButtonColors(
                    backgroundColor = Color.Transparent,
                    contentColor = MaterialTheme.colors.primary
                )
            ) {
                Text(text = text, style = style)
            }
        }
    }
}
