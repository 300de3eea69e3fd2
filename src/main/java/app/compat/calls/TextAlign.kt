@file:JvmName("TextAlign")

package app.compat.calls

import androidx.compose.ui.text.style.TextAlign

// Forwarders to androidx.compose.ui.text.style.TextAlign, with the alignment as its Int value.

/** The TextAlign of an Int value (TextAlign's internal constructor): Center 3, as textAlignOf reads it. */
fun TextAlign(value: Int): TextAlign? = textAlignOf(value)
