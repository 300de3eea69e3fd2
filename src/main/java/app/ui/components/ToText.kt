/*
 * Shows the receiver string through SubscriptionText, choosing the overflow from the line limit.
 */
package app.ui.components

import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.text.style.TextOverflow
import androidx.compose.ui.unit.TextUnit

/**
 * Shows this string as [SubscriptionText]; single-line text ends in an ellipsis when cut.
 */
@Composable
fun String.ToText(
    modifier: Modifier = Modifier,
    color: Color = Color.Unspecified,
    fontSize: TextUnit = TextUnit.Unspecified,
    fontWeight: FontWeight? = null,
    textAlign: TextAlign? = null,
    lineHeight: TextUnit = TextUnit.Unspecified,
    maxLines: Int = Int.MAX_VALUE,
) {
    // Only a maxLines of exactly 1 gets an ellipsis. With 2 lines, or the default Int.MAX_VALUE,
    // cut text is clipped without one.
    SubscriptionText(
        text = this,
        modifier = modifier,
        color = color,
        fontSize = fontSize,
        fontWeight = fontWeight,
        textAlign = textAlign,
        lineHeight = lineHeight,
        overflow = if (maxLines == 1) TextOverflow.Ellipsis else TextOverflow.Clip,
        maxLines = maxLines,
    )
}
