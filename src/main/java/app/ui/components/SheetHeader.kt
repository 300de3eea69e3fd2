/*
 * Both public overloads draw the same private SheetHeaderRow, which lays out one icon button and a
 * centred title column in a Box at least 56dp high. The first overload has no subtitle and can put
 * a back arrow at the start. The second takes a subtitle and always puts a close cross at the end.
 * The button and the text overlap in the Box rather than sharing a row, so the column's side
 * padding is what keeps the title clear of the button.
 */
package app.ui.components

import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.heightIn
import androidx.compose.foundation.layout.padding
import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.automirrored.filled.ArrowBack
import androidx.compose.material.icons.filled.Close
import androidx.compose.material3.Icon
import androidx.compose.material3.IconButton
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.text.style.TextOverflow
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import app.theme2.Palette

/**
 * The title row of a bottom sheet: [title] centred, with a close button at the end, or a back
 * button at the start when [showBack]; either one calls [onClose].
 */
@Composable
fun SheetHeader(
    title: String,
    onClose: () -> Unit,
    showBack: Boolean = false,
) {
    // A null subtitle means only the title line is drawn.
    SheetHeaderRow(title, null, onClose, showBack)
}

/**
 * The title row of a bottom sheet with [subtitle] (when given) below [title], and a close button
 * at the end that calls [onClose].
 */
@Composable
fun SheetHeader(
    title: String,
    subtitle: String?,
    onClose: () -> Unit,
) {
    // showBack is fixed to false, so a header with a subtitle can only close, never go back.
    SheetHeaderRow(title, subtitle, onClose, false)
}

/**
 * showBack picks both the button's side and its icon, so an arrow is always at the start and a
 * cross always at the end.
 */
@Composable
private fun SheetHeaderRow(
    title: String,
    subtitle: String?,
    onClose: () -> Unit,
    showBack: Boolean,
) {
    Box(
        modifier = Modifier
            .fillMaxWidth()
            .heightIn(min = 56.dp),
    ) {
        // The same onClose runs whether the button shows back or close.
        IconButton(
            onClick = onClose,
            modifier = Modifier
                .align(if (showBack) Alignment.CenterStart else Alignment.CenterEnd)
                .padding(horizontal = 8.dp),
        ) {
            Icon(
                imageVector = if (showBack) Icons.AutoMirrored.Filled.ArrowBack else Icons.Filled.Close,
                contentDescription = null,
                tint = Palette.textPrimary,
            )
        }
        // The column is centred over the full width, and its 64dp padding on both sides leaves
        // room for the 8dp-padded button. A long title therefore wraps before reaching the button,
        // even on the side that has none.
        Column(
            modifier = Modifier
                .align(Alignment.Center)
                .padding(horizontal = 64.dp, vertical = 16.dp),
            horizontalAlignment = Alignment.CenterHorizontally,
        ) {
            // The title wraps onto at most two lines, and the second line ends in an ellipsis when
            // cut.
            Text(
                text = title,
                color = Palette.textPrimary,
                fontSize = 18.sp,
                fontWeight = FontWeight.SemiBold,
                textAlign = TextAlign.Center,
                lineHeight = 24.sp,
                maxLines = 2,
                overflow = TextOverflow.Ellipsis,
            )
            // Both null and an empty string skip the subtitle, so no 4dp gap is left under the
            // title.
            if (!subtitle.isNullOrEmpty()) {
                // Unlike the title, the subtitle has no line limit.
                Text(
                    text = subtitle,
                    modifier = Modifier.padding(top = 4.dp),
                    color = Palette.textSecondary,
                    fontSize = 14.sp,
                    textAlign = TextAlign.Center,
                    lineHeight = 19.sp,
                )
            }
        }
    }
}
