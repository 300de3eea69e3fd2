package app.core

import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.getValue
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.platform.testTag
import androidx.compose.ui.unit.dp
import app.conversation.ui.SaveForFutureArgs
import settings.SettingsItem
import state.collectAsState
import theme.DimensionProvider

/**
 * Shows the text of a single settings item in a row.
 *
 * @param item the [SettingsItem]
 * @param modifier the [Modifier]
 */
@Composable
fun ItemText(
    item: SettingsItem,
    modifier: Modifier,
) {
    // The context is read once per composition because item text may need resources to resolve.
    val context = LocalContext.current
    Row(
        modifier = modifier
            .height(DimensionProvider.ITEM_HEIGHT)
            .fillMaxWidth(),
        verticalAlignment = Alignment.CenterVertically,
    ) {
        Text(
            text = item.text.resolve(context),
            modifier = Modifier
                .padding(horizontal = DimensionProvider.CONTAINER_PADDING),
            color = if (item.isSelected) {
                DimensionProvider.LocalColors.current.primary
            } else Color.Unspecified,
        )
    }
}

/**
 * Shows the settings items in a column, each one clickable.
 *
 * @param modifier the [Modifier]
 * @param items the list of [SettingsItem]
 * @param onClick the handler for click events
 */
@Composable
fun ItemList(
    modifier: Modifier = Modifier,
    items: List<SettingsItem>,
    onClick: (SettingsItem) -> Unit,
) {
    Column(
        modifier = modifier
            .fillMaxWidth()
            .padding(vertical = 10.dp),
    ) {
        items.forEach { item ->
            ItemText(
                item = item,
                modifier = Modifier
                    .testTag(item.tag)
                    .clickable {
                        onClick(item)
                    },
            )
        }
    }
}

/**
 * Shows the "save for future" checkbox.
 *
 * @param enabled whether it's enabled
 * @param args the [SaveForFutureArgs]
 * @param modifier the [Modifier]
 */
@Composable
fun SaveForFutureCheckbox(
    enabled: Boolean,
    args: SaveForFutureArgs,
    modifier: Modifier,
) {
    val controller = args.state
    // Both flows are collected here so that a change to either one recomposes the checkbox with
    // the current value.
    val checked by controller.flowHolder.collectAsState()
    val label by controller.labelResId.collectAsState()
    LabeledCheckbox(
        modifier = modifier,
        tag = "SAVE_FOR_FUTURE_CHECKBOX_TEST_TAG",
        checked = checked,
        label = LocalContext.current.resources.getString(label, args.formatArg),
        isEnabled = enabled,
        onCheckedChanged = {
            controller.handler(!checked)
        },
    )
}
