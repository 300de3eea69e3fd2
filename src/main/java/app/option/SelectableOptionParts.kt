@file:JvmName("SelectableOptionParts")

package app.option

import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.selection.toggleable
import androidx.compose.material3.Checkbox
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.semantics.Role
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import app.theme2.Palette
import app.ui.components.checkboxColors

/** The option's check mark: it shows [selected] and takes no input of its own. */
@Composable
fun OptionCheckbox(selected: Boolean, enabled: Boolean) {
    Checkbox(checked = selected, onCheckedChange = null, enabled = enabled, colors = checkboxColors())
}

/** The option's text, 4 dp from the start. */
@Composable
fun OptionDescription(text: String) {
    Text(text = text, modifier = Modifier.padding(start = 4.dp), color = Palette.textPrimary, fontSize = 16.sp)
}

/** A selectable option's row: [leading] (the check mark), then [content], centred vertically. */
@Composable
fun OptionLayout(leading: @Composable () -> Unit, content: @Composable () -> Unit, modifier: Modifier) {
    Row(modifier = modifier, verticalAlignment = Alignment.CenterVertically) {
        leading()
        content()
    }
}

/**
 * [modifier] made toggleable with [value]: [onValueChange] gets the new value; [role] is the
 * semantics role by its number (0 button, 1 checkbox, 2 switch, 3 radio button, 4 tab).
 */
fun toggleableOption(modifier: Modifier, value: Boolean, enabled: Boolean, role: Int, onValueChange: (Boolean) -> Unit): Modifier =
    modifier.toggleable(
        value = value,
        enabled = enabled,
        role = when (role) {
            0 -> Role.Button
            1 -> Role.Checkbox
            2 -> Role.Switch
            3 -> Role.RadioButton
            4 -> Role.Tab
            else -> null
        },
        onValueChange = onValueChange,
    )
