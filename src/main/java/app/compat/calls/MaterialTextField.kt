@file:JvmName("MaterialTextField")

package app.compat.calls

import androidx.compose.foundation.interaction.MutableInteractionSource
import androidx.compose.foundation.text.KeyboardActions
import androidx.compose.foundation.text.KeyboardOptions
import androidx.compose.material.LocalTextStyle
import androidx.compose.material.TextFieldColors
import androidx.compose.material.TextFieldDefaults
import androidx.compose.runtime.Composable
import androidx.compose.runtime.Composer
import androidx.compose.runtime.remember
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Shape
import androidx.compose.ui.text.TextStyle
import androidx.compose.ui.text.input.VisualTransformation
import androidx.compose.material.TextField as LibraryTextField

// Forwarders to androidx.compose.material.TextFieldKt.TextField for the compiled callers, whose
// argument list leaves out readOnly, isError and interactionSource (always their defaults there)
// while their changed and default masks still count the library's own parameters. So these take
// the composer and the masks as plain arguments and read each default bit at the library's place
// for it: value 0, onValueChange 1, modifier 2, enabled 3, readOnly 4, textStyle 5, label 6,
// placeholder 7, leadingIcon 8, trailingIcon 9, isError 10, visualTransformation 11,
// keyboardOptions 12, keyboardActions 13, singleLine 14, maxLines 15, minLines 16,
// interactionSource 17, shape 18, colors 19.

/** TextField(value: String, ...), with minLines. */
@Suppress("UNCHECKED_CAST")
fun TextField(
    value: String,
    onValueChange: Function1<*, *>,
    modifier: Modifier?,
    enabled: Boolean,
    textStyle: TextStyle?,
    label: Function2<*, *, *>?,
    placeholder: Function2<*, *, *>?,
    leadingIcon: Function2<*, *, *>?,
    trailingIcon: Function2<*, *, *>?,
    visualTransformation: VisualTransformation?,
    keyboardOptions: KeyboardOptions?,
    keyboardActions: KeyboardActions?,
    singleLine: Boolean,
    maxLines: Int,
    minLines: Int,
    shape: Shape?,
    colors: TextFieldColors?,
    composer: Composer,
    changed: Int,
    changed1: Int,
    default: Int,
) {
    composing(composer) {
        val single = if (default and (1 shl 14) != 0) false else singleLine
        LibraryTextField(
            value = value,
            onValueChange = onValueChange as (String) -> Unit,
            modifier = if (default and (1 shl 2) != 0 || modifier == null) Modifier else modifier,
            enabled = if (default and (1 shl 3) != 0) true else enabled,
            readOnly = false,
            textStyle = if (default and (1 shl 5) != 0 || textStyle == null) LocalTextStyle.current else textStyle,
            label = if (default and (1 shl 6) != 0) null else label as (@Composable () -> Unit)?,
            placeholder = if (default and (1 shl 7) != 0) null else placeholder as (@Composable () -> Unit)?,
            leadingIcon = if (default and (1 shl 8) != 0) null else leadingIcon as (@Composable () -> Unit)?,
            trailingIcon = if (default and (1 shl 9) != 0) null else trailingIcon as (@Composable () -> Unit)?,
            isError = false,
            visualTransformation = if (default and (1 shl 11) != 0 || visualTransformation == null) {
                VisualTransformation.None
            } else {
                visualTransformation
            },
            keyboardOptions = if (default and (1 shl 12) != 0 || keyboardOptions == null) KeyboardOptions.Default else keyboardOptions,
            keyboardActions = if (default and (1 shl 13) != 0 || keyboardActions == null) KeyboardActions() else keyboardActions,
            singleLine = single,
            maxLines = if (default and (1 shl 15) != 0) (if (single) 1 else Int.MAX_VALUE) else maxLines,
            minLines = if (default and (1 shl 16) != 0) 1 else minLines,
            interactionSource = remember { MutableInteractionSource() },
            shape = if (default and (1 shl 18) != 0 || shape == null) TextFieldDefaults.TextFieldShape else shape,
            colors = if (default and (1 shl 19) != 0 || colors == null) TextFieldDefaults.textFieldColors() else colors,
        )
    }
}
