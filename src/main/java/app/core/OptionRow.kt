package app.core

import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.material3.RadioButton
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.text.style.TextOverflow
import androidx.compose.ui.unit.dp
import app.theme.LocalAppColors
import app.ui.components.radioButtonColors
import options.OptionId
import sections.Option

/**
 * One row of an option list: a radio mark, checked when the option is the selected one or among
 * the selected options, and the option's label cut to [maxLines].
 */
@Composable
fun OptionRow(
    enabled: Boolean,
    option: Option,
    selectedOptions: Set<OptionId>,
    selectedId: OptionId,
    maxLines: Int,
) {
    val selected = option.identifier == selectedId || option.identifier in selectedOptions
    Row(
        modifier = Modifier.fillMaxWidth().padding(horizontal = 16.dp, vertical = 8.dp),
        verticalAlignment = Alignment.CenterVertically,
    ) {
        RadioButton(selected = selected, onClick = null, enabled = enabled, colors = radioButtonColors())
        Text(
            text = option.label,
            modifier = Modifier.padding(start = 12.dp),
            color = if (enabled) LocalAppColors.current.textPrimary else LocalAppColors.current.contentDisabled,
            maxLines = maxLines,
            overflow = TextOverflow.Ellipsis,
        )
    }
}
