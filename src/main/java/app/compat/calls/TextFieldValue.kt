@file:JvmName("TextFieldValue")

package app.compat.calls

import androidx.compose.ui.text.TextRange
import androidx.compose.ui.text.input.TextFieldValue

// Forwarders to androidx.compose.ui.text.input.TextFieldValue, with text ranges as their packed
// Long value (what TextRangeKt.TextRange returns to Java).

/**
 * The TextFieldValue(text, selection, composition) constructor in its `$default` form, with the
 * arguments in the order that the compiled callers give them (mask, selection, text): bit 1 of
 * the mask takes the default selection (TextRange.Zero), bit 2 the default composition (none).
 */
@JvmName("TextFieldValue")
fun textFieldValue(mask: Int, selection: TextRange, text: String): TextFieldValue =
    TextFieldValue(text, if (mask and 2 != 0) TextRange.Zero else selection)
