/*
 * Builds a tappable row with a minimum height. The text stretches to take the free width and
 * pushes the optional trailing content to the row's end. The text color comes from the theme's
 * composition local rather than a parameter.
 */
package app.ui.components

import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.heightIn
import androidx.compose.foundation.layout.padding
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import app.theme.LocalAppColors

/**
 * A full-width list row: [text] in the theme's text color, then [trailing] at the end; a tap
 * anywhere on the row runs [onClick].
 */
@Composable
fun ListRow(
    text: String,
    onClick: () -> Unit,
    modifier: Modifier = Modifier,
    trailing: (@Composable () -> Unit)? = null,
) {
    // clickable comes before padding, so the padded margin is tappable too, and heightIn keeps a
    // short row at least 52 dp tall.
    Row(
        modifier = modifier
            .fillMaxWidth()
            .heightIn(min = 52.dp)
            .clickable(onClick = onClick)
            .padding(horizontal = 24.dp, vertical = 14.dp),
        verticalAlignment = Alignment.CenterVertically,
    ) {
        // weight(1f) gives the text all width that trailing does not need, so long text wraps
        // instead of pushing trailing off.
        SubscriptionText(
            text = text,
            modifier = Modifier.weight(1f),
            color = LocalAppColors.current.textPrimary,
            fontSize = 16.sp,
        )
        // With no trailing content, nothing follows the text.
        trailing?.invoke()
    }
}
