@file:JvmName("ActionRow")

package app.conversation.ui

import androidx.compose.foundation.ScrollState
import androidx.compose.foundation.rememberScrollState
import androidx.compose.runtime.Composable
import androidx.compose.runtime.Composer
import androidx.compose.runtime.currentComposer
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color

/**
 * Forwarder to app.ui.components.showActionRow (the sheet with a handle, a title row and a
 * scrolling body; its JVM name is mangled by its Color? parameter) for compiled Java callers,
 * which pass the composer and the masks as plain arguments. The default bits: modifier 1, title 2,
 * subtitle 3, checked 4, the scroll state 5, the handle 6, the card color 7, the icon 8; the
 * slots are (Composer, Int) functions, as compiled composable lambdas are.
 */
@JvmName("showActionRow")
fun showActionRow(
    onClick: () -> Unit,
    modifier: Modifier?,
    title: String?,
    subtitle: String?,
    checked: Boolean,
    containerColor: ScrollState?,
    contentColor: Boolean,
    colorProvider: Color?,
    icon: ((Composer, Int) -> Unit)?,
    content: (Composer, Int) -> Unit,
    composer: Composer,
    changed: Int,
    default: Int,
) {
    val row: @Composable () -> Unit = {
        app.ui.components.showActionRow(
            onClick = onClick,
            modifier = if (default and (1 shl 1) != 0 || modifier == null) Modifier else modifier,
            title = if (default and (1 shl 2) != 0) null else title,
            subtitle = if (default and (1 shl 3) != 0) null else subtitle,
            checked = if (default and (1 shl 4) != 0) true else checked,
            containerColor = if (default and (1 shl 5) != 0 || containerColor == null) rememberScrollState() else containerColor,
            contentColor = if (default and (1 shl 6) != 0) true else contentColor,
            colorProvider = if (default and (1 shl 7) != 0) null else colorProvider,
            icon = { if (default and (1 shl 8) == 0 && icon != null) icon(currentComposer, 0) },
            adjustTemperature = { content(currentComposer, 0) },
        )
    }
    // On the JVM a composable lambda is a function of the composer and its changed flags.
    @Suppress("UNCHECKED_CAST")
    (row as (Composer, Int) -> Unit).invoke(composer, 0)
}
