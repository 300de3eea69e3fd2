@file:JvmName("TextFieldValue")

package app.compat.calls

import androidx.compose.ui.text.TextRange
import androidx.compose.ui.text.input.TextFieldValue as LibraryTextFieldValue

// Forwarders to the constructors of androidx.compose.ui.text.input.TextFieldValue.

/**
 * TextFieldValue(text = "", selection = TextRange.Zero, composition = null) through its defaults
 * form, for the compiled callers that pass the mask first, then the selection as its packed value
 * (start in the high 32 bits, end in the low) and the text: a set bit takes the library's default
 * (bit 0 the text, bit 1 the selection, bit 2 the composition, which these callers never give).
 */
fun TextFieldValue(mask: Int, selection: Long, text: String?): LibraryTextFieldValue =
    LibraryTextFieldValue(
        text = if (mask and 1 != 0 || text == null) "" else text,
        selection = if (mask and 2 != 0) TextRange.Zero else TextRange((selection shr 32).toInt(), selection.toInt()),
    )
