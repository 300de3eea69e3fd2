package app.ui.util

import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.statusBarsPadding
import androidx.compose.ui.Modifier

/**
 * The frame of a sheet that covers the whole screen: it fills the screen below the status bar.
 */
fun Modifier.sheetContainer(): Modifier = this.fillMaxSize().statusBarsPadding()
