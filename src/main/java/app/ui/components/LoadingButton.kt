package app.ui.components

import androidx.compose.foundation.BorderStroke
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.heightIn
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material3.Button
import androidx.compose.material3.ButtonColors
import androidx.compose.material3.ButtonDefaults
import androidx.compose.material3.CircularProgressIndicator
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp

/**
 * A filled button with a text label in [textColor] (the colors' content color when unspecified),
 * after [icon] when given. While [isLoading] it shows a spinner in [progressColor] (or the text
 * color) instead of the label and takes no clicks. [cornerPercent] rounds its corners by that
 * percentage of its height; without it the corners are the app's 12 dp.
 */
@Composable
fun LoadingButton(
    onClick: () -> Unit,
    text: String,
    modifier: Modifier = Modifier,
    enabled: Boolean = true,
    isLoading: Boolean = false,
    colors: ButtonColors = ButtonDefaults.buttonColors(),
    textColor: Color = Color.Unspecified,
    progressColor: Color? = null,
    cornerPercent: Int? = null,
    border: BorderStroke? = null,
    icon: (@Composable () -> Unit)? = null,
) {
    val colors = colors.readable()
    val shape = if (cornerPercent != null) RoundedCornerShape(cornerPercent) else RoundedCornerShape(12.dp)
    val labelColor = if (textColor != Color.Unspecified) textColor else colors.contentColor
    Button(
        onClick = onClick,
        modifier = modifier.heightIn(min = 48.dp),
        enabled = enabled && !isLoading,
        shape = shape,
        colors = colors,
        border = border,
    ) {
        if (isLoading) {
            CircularProgressIndicator(
                modifier = Modifier.size(20.dp),
                color = progressColor ?: labelColor,
                strokeWidth = 2.dp,
            )
        } else {
            if (icon != null) {
                icon()
                Spacer(Modifier.width(8.dp))
            }
            SubscriptionText(text = text, color = labelColor, fontSize = 16.sp, fontWeight = FontWeight.Medium, maxLines = 1)
        }
    }
}
