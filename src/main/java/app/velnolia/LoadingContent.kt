/*
 * Draws a full-screen loading overlay for use inside an AnimatedVisibility block. A black layer at
 * 60% opacity fills all the space it is given, and a Column holds a loading indicator in the
 * current theme's onSurface colour.
 */
package app.velnolia

import androidx.compose.animation.AnimatedVisibilityScope
import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.RectangleShape
import app.ui.components.LoadingIndicator
import app.theme.AppTheme.ThemeLocal

val LoadingContent: @Composable AnimatedVisibilityScope.() -> Unit = {
    Column(
        modifier = Modifier
            .background(
                color = Color.Black.copy(alpha = 0.6f),
                shape = RectangleShape,
            )
            .fillMaxSize(),
    ) {
        LoadingIndicator(ThemeLocal.current.onSurface)
    }
}
