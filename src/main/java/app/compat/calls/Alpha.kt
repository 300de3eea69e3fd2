@file:JvmName("Alpha")

package app.compat.calls

import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.alpha as libraryAlpha

// Forwarders to androidx.compose.ui.draw.AlphaKt.

/** Modifier.alpha(alpha): draws the content with the given opacity (0 hides it, 1 leaves it). */
fun alpha(modifier: Modifier, alpha: Float): Modifier = modifier.libraryAlpha(alpha)
