/*
 * Layers an actions row over the shared ScreenTopBar inside a Box instead of passing the actions
 * into it.
 */
package app.ui.common

import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.RowScope
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.statusBarsPadding
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.dp
import app.ui.components.ScreenTopBar
import app.ui.components.ToolbarHeight

/**
 * A screen's title bar (the design system's [ScreenTopBar], with its back button only when
 * [showBack]) with the screen's [actions] at its end.
 */
@Composable
fun TopBar(
    title: String,
    onBack: () -> Unit,
    showBack: Boolean,
    actions: @Composable RowScope.() -> Unit = {},
) {
    Box {
        // Composed first, so the actions row composed after it is drawn on top and receives
        // touches at the bar's end.
        ScreenTopBar(title = title, onBack = onBack, showBackButton = showBack)
        // The status bar padding comes before the height, so the row measures the inset plus
        // ToolbarHeight and centers the actions in the lower part, 8dp in from the end.
        Row(
            modifier = Modifier
                .align(Alignment.BottomEnd)
                .statusBarsPadding()
                .height(ToolbarHeight)
                .padding(end = 8.dp),
            verticalAlignment = Alignment.CenterVertically,
            content = actions,
        )
    }
}
