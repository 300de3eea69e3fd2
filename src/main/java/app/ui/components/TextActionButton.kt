package app.ui.components

import androidx.compose.material3.Text
import androidx.compose.material3.TextButton
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.unit.TextUnit

/**
 * A button that is only its text, in [color] and the type given, such as the cancel action under
 * a sheet's main button.
 */
@Composable
fun TextActionButton(
    onClick: () -> Unit,
    text: String,
    modifier: Modifier = Modifier,
    color: Color = Color.Unspecified,
    fontSize: TextUnit = TextUnit.Unspecified,
    lineHeight: TextUnit = TextUnit.Unspecified,
    fontWeight: FontWeight? = null,
) {
    TextButton(onClick = onClick, modifier = modifier) {
        Text(text = text, color = color, fontSize = fontSize, lineHeight = lineHeight, fontWeight = fontWeight)
    }
}
