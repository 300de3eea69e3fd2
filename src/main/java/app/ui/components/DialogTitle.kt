/*
 * A dialog's title text in the palette's primary text color, 20 sp semibold with a 26 sp line
 * height; it takes no modifier.
 */
package app.ui.components

import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.unit.sp
import app.theme2.Palette

/** The title line of a dialog. */
@Composable
fun DialogTitle(text: String) {
    Text(
        text = text,
        color = Palette.textPrimary,
        fontSize = 20.sp,
        fontWeight = FontWeight.SemiBold,
        lineHeight = 26.sp,
    )
}
