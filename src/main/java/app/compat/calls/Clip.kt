@file:JvmName("Clip")

package app.compat.calls

import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Shape
import androidx.compose.ui.draw.clip as libraryClip

// Forwarders to androidx.compose.ui.draw.ClipKt.

/** Modifier.clip(shape): clips the content, and what is drawn after the clip, to the shape. */
fun clip(modifier: Modifier, shape: Shape): Modifier = modifier.libraryClip(shape)
