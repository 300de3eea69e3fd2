@file:JvmName("TextAlign")

package app.compat.calls

import androidx.compose.ui.text.style.TextAlign

// Forwarders to androidx.compose.ui.text.style.TextAlign, with the alignment as its Int value.

/** The TextAlign of an Int value: Left 1, Right 2, Center 3, Justify 4, Start 5, End 6. */
fun TextAlign(value: Int): TextAlign? = when (value) {
    1 -> TextAlign.Left
    2 -> TextAlign.Right
    3 -> TextAlign.Center
    4 -> TextAlign.Justify
    5 -> TextAlign.Start
    6 -> TextAlign.End
    else -> TextAlign.Unspecified
}
