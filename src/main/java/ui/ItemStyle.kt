package ui

import androidx.compose.ui.Modifier

/**
 * The list row's own style, which a row applies before its padding and background. The route
 * rows draw their look themselves (padding, shadow, background, height), so nothing is added:
 * the modifier is returned as it is.
 */
fun Modifier.applyItemStyle(): Modifier = this
