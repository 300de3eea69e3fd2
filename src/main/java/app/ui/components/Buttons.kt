package app.ui.components

import androidx.compose.foundation.BorderStroke
import androidx.compose.foundation.layout.RowScope
import androidx.compose.foundation.layout.heightIn
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material3.Button
import androidx.compose.material3.ButtonColors
import androidx.compose.material3.ButtonDefaults
import androidx.compose.material3.CircularProgressIndicator
import androidx.compose.material3.OutlinedButton
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import app.theme2.Palette

/**
 * The app's button: filled in the accent color, or outlined when [isSecondary]. While
 * [isLoading] it shows a spinner instead of its label and takes no clicks. The label is [text],
 * or [content] when no text is given.
 */
@Composable
fun AppButton(
    onClick: () -> Unit,
    modifier: Modifier = Modifier,
    text: String? = null,
    enabled: Boolean = true,
    isLoading: Boolean = false,
    isSecondary: Boolean = false,
    colors: ButtonColors? = null,
    content: (@Composable RowScope.() -> Unit)? = null,
) {
    val label: @Composable RowScope.() -> Unit = {
        if (isLoading) {
            CircularProgressIndicator(
                modifier = Modifier.size(20.dp),
                color = if (isSecondary) Palette.accent else Palette.white,
                strokeWidth = 2.dp,
            )
        } else if (text != null) {
            SubscriptionText(text = text, fontSize = 16.sp, fontWeight = FontWeight.Medium, maxLines = 1)
        } else if (content != null) {
            content()
        }
    }
    val shape = RoundedCornerShape(12.dp)
    if (isSecondary) {
        OutlinedButton(
            onClick = onClick,
            modifier = modifier.heightIn(min = 48.dp),
            enabled = enabled && !isLoading,
            shape = shape,
            border = BorderStroke(1.dp, Palette.divider),
            colors = colors ?: ButtonDefaults.outlinedButtonColors(contentColor = Palette.textPrimary),
            content = label,
        )
    } else {
        Button(
            onClick = onClick,
            modifier = modifier.heightIn(min = 48.dp),
            enabled = enabled && !isLoading,
            shape = shape,
            colors = colors ?: ButtonDefaults.buttonColors(
                containerColor = Palette.accent,
                contentColor = Palette.white,
                disabledContainerColor = Palette.disabled,
                disabledContentColor = Palette.white,
            ),
            content = label,
        )
    }
}

/**
 * The main action of a screen: an [AppButton] with a text label that shows a spinner while
 * [loading].
 */
@Composable
fun PrimaryButton(
    onClick: () -> Unit,
    text: String,
    modifier: Modifier = Modifier,
    enabled: Boolean = true,
    loading: Boolean = false,
) {
    AppButton(onClick = onClick, modifier = modifier, text = text, enabled = enabled, isLoading = loading)
}
