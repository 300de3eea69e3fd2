package app.ui.util

import androidx.compose.foundation.Indication
import androidx.compose.material3.ripple
import androidx.compose.runtime.Composable
import androidx.compose.ui.graphics.Color

/** The ripple of a card button: bounded or not, in the given color. */
@Composable
fun rememberButtonRipple(bounded: Boolean, color: Color): Indication = ripple(bounded = bounded, color = color)
