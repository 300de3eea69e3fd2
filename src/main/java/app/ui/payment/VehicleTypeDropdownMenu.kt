/*
 * Provides a card brand picker and a string template formatter. IconDropdownMenu shows the
 * selected brand's icon and opens VehicleTypeMenu over the given card names when tapped; choosing
 * a brand or dismissing the menu closes it. formatTemplate fills each %s with the string form of
 * the next argument, appends any leftover arguments in brackets, and does not let an argument's
 * toString exception escape.
 */
package app.ui.payment

import app.core.VehicleTypeMenu
import app.core.resolvableString
import app.payment.ui.CardBrandChoice
import app.theme.LocalMenuColors
import androidx.compose.foundation.Image
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.padding
import androidx.compose.material3.Icon
import androidx.compose.runtime.Composable
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.setValue
import androidx.compose.ui.Modifier
import androidx.compose.ui.Alignment
import androidx.compose.ui.platform.testTag
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.semantics.contentDescription
import androidx.compose.ui.semantics.semantics
import androidx.compose.ui.unit.dp
import java.util.logging.Level
import java.util.logging.Logger

@Composable
fun IconDropdownMenu(
    selectedCard: CardBrandChoice,
    cards: List<String>,
    onBrandSelected: (String) -> Unit
) {
    // Open state is local: the box click sets it, and both selection and dismissal clear it.
    var expanded by remember {
        mutableStateOf(false)
    }

    // The whole box is the tap target. It carries the selected card's toString as its
    // accessibility description and a fixed test tag, so the images inside pass null descriptions.
    val modifier = Modifier
        .clickable { expanded = true }
        .semantics { contentDescription = selectedCard.toString() }
        .testTag("dropdown_menu_clickable")

    Box(modifier = modifier) {
        Row(
            modifier = Modifier.padding(10.dp),
            horizontalArrangement = Arrangement.spacedBy(4.dp),
            verticalAlignment = Alignment.CenterVertically
        ) {
            Image(painterResource(selectedCard.icon), null)
            Icon(painterResource(2131231951), null)
        }

        // The wrapped callback closes the menu before forwarding the chosen brand string to the
        // caller.
        VehicleTypeMenu(
            expanded = expanded,
            title = resolvableString(2132018112),
            selectedCard = selectedCard,
            cards = cards,
            onBrandSelected = { brand ->
                expanded = false
                onBrandSelected(brand)
            },
            textColor = LocalMenuColors.current.textColor,
            backgroundColor = LocalMenuColors.current.backgroundColor,
            onDismissRequest = { expanded = false }
        )
    }

}


/**
 * A null argument becomes "null". An argument whose toString throws is logged as a warning and
 * shown as <ClassName@hash threw ExceptionClass>.
 */
fun formatTemplate(template: String, vararg args: Any?): String {
    // Arguments are replaced in place by their lenient string form
    @Suppress("UNCHECKED_CAST")
    val values = args as Array<Any?>
    for (index in values.indices) {
        val value = values[index]
        values[index] = if (value == null) {
            "null"
        } else {
            try {
                value.toString()
            } catch (e: Exception) {
                val objectToString = value.javaClass.name + "@" + Integer.toHexString(System.identityHashCode(value))
                Logger.getLogger("com.google.common.base.Strings")
                    .logp(
                        Level.WARNING,
                        "com.google.common.base.Strings",
                        "lenientToString",
                        "Exception during lenientFormat for $objectToString",
                        e
                    )
                "<" + objectToString + " threw " + e.javaClass.name + ">"
            }
        }
    }

    // The capacity assumes about 16 characters per argument; the builder grows if that is too
    // small.
    val builder = StringBuilder(template.length + 16 * args.size)
    var placeholderStartIndex = 0
    var argsIndex = 0

    // Each pass copies the text up to the next %s and then one argument. The loop stops when
    // either arguments or placeholders run out, so surplus %s stay literal: "a %s b %s" with the
    // single argument 1 gives "a 1 b %s".
    while (argsIndex < args.size) {
        val placeholderIndex = template.indexOf("%s", placeholderStartIndex)
        if (placeholderIndex == -1) {
            break
        }
        builder.append(template, placeholderStartIndex, placeholderIndex)
        builder.append(args[argsIndex++])
        placeholderStartIndex = placeholderIndex + 2
    }

    // This appends whatever follows the last consumed placeholder, or the whole template if none
    // matched.
    builder.append(template, placeholderStartIndex, template.length)

    // Handle extra arguments if present
    if (argsIndex < args.size) {
        // "x %s" with 1, 2, 3 gives "x 1 [2, 3]"; a template with no %s puts every argument in the
        // brackets.
        builder.append(" [")
        builder.append(args[argsIndex++])
        while (argsIndex < args.size) {
            builder.append(", ")
            builder.append(args[argsIndex++])
        }
        builder.append(']')
    }

    return builder.toString()
}
