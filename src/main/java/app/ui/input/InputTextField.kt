/*
 * Wraps Material 3's OutlinedTextField in the app's fixed look: one line, 12 dp corners, and
 * accent, divider and error colours. Every other argument is passed straight through, and the
 * field holds no text of its own, so the caller must store value and feed each onValueChange
 * result back into it.
 */
package app.ui.input

import androidx.compose.foundation.text.KeyboardActions
import androidx.compose.foundation.text.KeyboardOptions
import androidx.compose.material3.OutlinedTextField
import androidx.compose.material3.OutlinedTextFieldDefaults
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.dp
import androidx.compose.foundation.shape.RoundedCornerShape
import app.theme2.Palette

/**
 * The app's one-line text field: [value] edited through [onValueChange], [placeholder] while it is
 * empty, [trailingIcon] at its end, with the keyboard's options and actions given.
 */
@Composable
fun InputTextField(
    value: String,
    onValueChange: (String) -> Unit,
    modifier: Modifier = Modifier,
    placeholder: (@Composable () -> Unit)? = null,
    label: (@Composable () -> Unit)? = null,
    isError: Boolean = false,
    keyboardOptions: KeyboardOptions = KeyboardOptions.Default,
    keyboardActions: KeyboardActions = KeyboardActions.Default,
    enabled: Boolean = true,
    trailingIcon: (@Composable () -> Unit)? = null,
) {
    // If onValueChange does not update the value passed in, typed characters never appear, because
    // the field shows only value. Only the focused, unfocused and error borders and the cursor are
    // recoloured. Every other colour, including the disabled look when enabled is false, stays at
    // the OutlinedTextFieldDefaults defaults.
    OutlinedTextField(
        value = value,
        onValueChange = onValueChange,
        modifier = modifier,
        enabled = enabled,
        placeholder = placeholder,
        trailingIcon = trailingIcon,
        keyboardOptions = keyboardOptions,
        keyboardActions = keyboardActions,
        label = label,
        isError = isError,
        singleLine = true,
        shape = RoundedCornerShape(12.dp),
        colors = OutlinedTextFieldDefaults.colors(
            focusedBorderColor = Palette.accent,
            unfocusedBorderColor = Palette.divider,
            errorBorderColor = Palette.error,
            cursorColor = Palette.accent,
        ),
    )
}
