package app.ui.components

import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.graphics.Shape

/** [modifier] with its content clipped to [shape]. */
fun ClipModifier(modifier: Modifier, shape: Shape): Modifier = modifier.clip(shape)
