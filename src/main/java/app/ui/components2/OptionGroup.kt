/*
 * Shows a one-line title and, below it, either a scrollable list of options with a submit badge or
 * only a loading indicator, depending on the horizontal flag. Each option becomes a labeled button
 * whose trailing OptionIndicator receives the item and initialSelected. Only ClickableListItem
 * entries get a click handler. The submit badge runs onItemSelected, shows value as its label and
 * takes showRadioButtons as its loading flag.
 */
package app.ui.components2

import app.flow5.DelayedCallback
import app.theme2.Palette
import app.ui.components.ComponentFactory
import app.ui.components.LoadingIndicator
import app.ui.components.SubscriptionText
import app.ui.components.drawLabeledButton
import options.OptionIndicator
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.rememberScrollState
import androidx.compose.foundation.verticalScroll
import androidx.compose.runtime.Composable
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp

/**
 * Group of selectable options with title.
 *
 * Shows a loading indicator instead of the options while [horizontal] is set.
 */
@Composable
fun OptionGroup(
    title: String,
    horizontal: Boolean,
    onItemSelected: () -> Unit,
    showRadioButtons: Boolean,
    value: String,
    options: List<ListItem>,
    initialSelected: String?
) {
    Column(
        modifier = Modifier.fillMaxWidth(),
        horizontalAlignment = Alignment.CenterHorizontally
    ) {
        // maxLines = 1 keeps the title to a single line, whatever its length.
        SubscriptionText(
            text = title,
            color = Palette.ink,
            fontSize = 18.sp,
            fontWeight = FontWeight.Bold,
            textAlign = TextAlign.Center,
            lineHeight = 25.sp,
            maxLines = 1,
            modifier = Modifier.padding(start = 24.dp, top = 24.dp, end = 24.dp)
        )
        // When horizontal is true, the options and the submit badge are not composed at all and
        // only the loading box is shown.
        if (!horizontal) {
            // weight(1f) gives the scrolling list the height left over in the parent column, so
            // the submit badge stays below it instead of scrolling with the options.
            Column(
                modifier = Modifier
                    .weight(1f)
                    .verticalScroll(rememberScrollState())
            ) {
                for (item in options) {
                    val itemValue = item.text
                    var onClick: (() -> Unit)? = null
                    // Items that are not ClickableListItem keep a null onClick and are passed to
                    // drawLabeledButton with no handler.
                    if (item is ClickableListItem) {
                        // The DelayedCallback is remembered per item, so a new one is built only
                        // when that list item changes.
                        onClick = remember(item) {
                            DelayedCallback(18, item)
                        }
                    }
                    drawLabeledButton(
                        text = itemValue,
                        onClick = onClick,
                        trailingContent = { OptionIndicator(item, initialSelected) }
                    )
                }
            }
            // Wrapping onItemSelected in remember keeps the same lambda instance until a different
            // callback is passed.
            val submitClick = remember(onItemSelected) { { onItemSelected() } }
            ComponentFactory.drawBadge(
                onClick = submitClick,
                modifier = Modifier.padding(top = 16.dp, bottom = 16.dp),
                loading = showRadioButtons,
                label = value,
                fontSize = 16.sp,
                lineHeight = 21.sp
            )
        } else {
            // The vertical padding gives the loading indicator some room below the title while the
            // options are hidden.
            Box(
                modifier = Modifier.padding(top = 18.dp, bottom = 32.dp),
                contentAlignment = Alignment.Center
            ) {
                LoadingIndicator()
            }
        }
    }
}
