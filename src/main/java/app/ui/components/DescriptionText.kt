package app.ui.components

import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.text.style.TextOverflow
import androidx.compose.ui.unit.sp

/**
 * A subscription card's description: [text] in the card's [color], cut with an ellipsis after
 * [maxLines] lines.
 */
@Composable
fun DescriptionText(text: String, color: Color, modifier: Modifier, maxLines: Int) {
    SubscriptionText(
        text = text,
        modifier = modifier,
        color = color,
        fontSize = 14.sp,
        fontWeight = FontWeight.Normal,
        lineHeight = 19.sp,
        overflow = TextOverflow.Ellipsis,
        maxLines = maxLines,
    )
}
