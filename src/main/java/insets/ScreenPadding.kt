package insets

import androidx.compose.foundation.layout.systemBarsPadding
import androidx.compose.ui.Modifier

/**
 * Keeps a full-screen surface's content clear of the status and navigation bars, which the screens
 * draw behind (they make the bars transparent).
 */
fun Modifier.screenPadding(): Modifier = this.systemBarsPadding()
