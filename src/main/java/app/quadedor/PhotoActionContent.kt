/*
 * Draws a full-width, 50 dp tall, pill-shaped button with one line of text and sends taps to
 * onClick through appClickable. Kind 0 and every other kind look the same. They differ only in
 * that kind 0 adds the click modifier through then and sets the text alpha to fully opaque, which
 * renders as the default.
 */
package app.quadedor

import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.alpha
import androidx.compose.ui.draw.clip
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import app.ui.modifier.appClickable

@Composable
internal fun PhotoActionContent(
    text: String,
    textColor: Color,
    backgroundColor: Color,
    modifier: Modifier,
    onClick: () -> Unit,
    kind: Int
) {
    // Only 0 takes the first branch; any other value, negatives included, takes the else branch.
    when (kind) {
        0 -> {
            // RoundedCornerShape(50) means corners of 50 percent, so at a height of 50 dp each end
            // is a 25 dp half circle. clip comes before background, so the fill is rounded too.
            Box(
                modifier
                    .height(50.dp)
                    .fillMaxWidth()
                    .clip(RoundedCornerShape(50))
                    .background(backgroundColor)
                    .then(Modifier.appClickable { onClick() }),
                contentAlignment = Alignment.Center
            ) {
                // maxLines = 1 keeps the label on a single line inside the fixed 50 dp height.
                Text(
                    text = text,
                    modifier = Modifier.alpha(1f),
                    color = textColor,
                    fontSize = 16.sp,
                    fontWeight = FontWeight.Normal,
                    lineHeight = 21.sp,
                    maxLines = 1
                )
            }
        }

        else -> {
            Box(
                modifier
                    .height(50.dp)
                    .fillMaxWidth()
                    .clip(RoundedCornerShape(50))
                    .background(backgroundColor)
                    .appClickable { onClick() },
                contentAlignment = Alignment.Center
            ) {
                Text(
                    text = text,
                    color = textColor,
                    fontSize = 16.sp,
                    fontWeight = FontWeight.Normal,
                    lineHeight = 21.sp,
                    maxLines = 1
                )
            }
        }
    }
}
