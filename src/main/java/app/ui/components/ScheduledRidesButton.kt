/*
 * Draws a single-line chip centred across the available width, with 12dp of margin on each side.
 * Its colours come from LocalAppColors, so the chip follows whichever theme provides them.
 */
package app.ui.components

import androidx.compose.foundation.background
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.text.style.TextOverflow
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import app.theme.LocalAppColors

/**
 * The taxi home's scheduled rides chip between the menu and action buttons: [text] on a rounded
 * pill in the icon buttons' colours; a tap goes to [onClick].
 */
@Composable
fun ScheduledRidesButton(text: String, onClick: () -> Unit) {
    val colors = LocalAppColors.current
    Box(
        modifier = Modifier.fillMaxWidth().padding(horizontal = 12.dp),
        contentAlignment = Alignment.Center,
    ) {
        // Order matters here. The clip comes before the background so that the fill is rounded,
        // and RoundedCornerShape(50) means fifty percent, which makes a full pill. The clickable
        // comes before the padding, so the padding is part of the touch area. Text too long for
        // the row ends in an ellipsis.
        Text(
            text = text,
            modifier = Modifier
                .clip(RoundedCornerShape(50))
                .background(colors.iconBackground)
                .clickable(onClick = onClick)
                .padding(horizontal = 16.dp, vertical = 10.dp),
            color = colors.iconTint,
            fontSize = 14.sp,
            fontWeight = FontWeight.Medium,
            maxLines = 1,
            overflow = TextOverflow.Ellipsis,
        )
    }
}
