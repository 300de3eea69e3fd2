/*
 * Provides Compose building blocks for list rows and cards, plus a helper that runs a block each
 * time a lifecycle resumes. selectableListItem passes through listItemCard and itemCard (the
 * bordered, dimmable card) into itemLabelRow and itemTexts (leading slot, title, subtitle,
 * optional trailing indicator). checkableContentRow and radioOptionRow are separate rows that pick
 * their colours from the style's light or dark variant. observeLifecycleOwner remembers an f_2
 * built from the owner's lifecycle and passes it to observeLifecycle, which registers and removes
 * the observer.
 */
package app.ui.components

import U2.f_2
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.ColumnScope
import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.RowScope
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.heightIn
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.selection.selectable
import androidx.compose.material3.Icon
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.RadioButton
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.DisposableEffect
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.alpha
import androidx.compose.ui.draw.clip
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.semantics.contentDescription
import androidx.compose.ui.semantics.semantics
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.text.style.TextOverflow
import androidx.compose.ui.unit.Dp
import androidx.compose.ui.unit.dp
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.LifecycleEventObserver
import androidx.lifecycle.LifecycleOwner
import androidx.lifecycle.compose.LocalLifecycleOwner
import app.ui.design.BorderedSurface
import app.ui.design.CheckIcon
import app.ui.design.isDarkTheme
import app.ui.design.radioColors
import app.ui.indicator.TrailingIndicator
import app.ui.list.LeadingIconSize
import app.ui.style.CheckRowStyle
import app.ui.style.ListItemStyle
import app.ui.style.RadioRowStyle
import app.theme.LocalAppColors
import app.ui.theme.appColors
import app.ui.theme.selectionBorderColor

/**
 * The f_2 is rebuilt only when key or lifecycleOwner changes. Because the new instance is a key of
 * the DisposableEffect in observeLifecycle, changing key re-registers the observer with the new
 * receiver.
 */
@Composable
fun observeLifecycleOwner(
    key: Boolean?,
    lifecycleOwner: LifecycleOwner = LocalLifecycleOwner.current,
    effects: f_2.() -> Unit
) {
    val scope = remember(key, lifecycleOwner) { f_2(lifecycleOwner.lifecycle) }
    observeLifecycle(lifecycleOwner, scope, effects)
}

@Composable
fun observeLifecycle(lifecycleOwner: LifecycleOwner, scope: f_2, effects: f_2.() -> Unit) {
    // Keyed on both owner and scope, so a change to either disposes the old observer before the
    // new one is added. This means effects never run twice per resume.
    DisposableEffect(lifecycleOwner, scope) {
        // Only ON_RESUME triggers effects. Adding an observer to an already-resumed lifecycle
        // replays events up to the current state, so effects also run once right after
        // registration in that case.
        val observer = LifecycleEventObserver { _, event ->
            if (event == Lifecycle.Event.ON_RESUME) {
                scope.effects()
            }
        }
        lifecycleOwner.lifecycle.addObserver(observer)
        // Removing the observer on dispose stops effects from firing after the composable leaves
        // composition or its keys change.
        onDispose {
            lifecycleOwner.lifecycle.removeObserver(observer)
        }
    }
}

/**
 * The card is rendered through listItemCard, so any style other than ListItemStyle.Standard
 * throws. clickable defaults to enabled but can be set separately, so a row can look enabled while
 * ignoring taps. The accessibility description is label when non-null, otherwise description.
 */
@Composable
fun selectableListItem(
    enabled: Boolean,
    selected: Boolean,
    clickable: Boolean = enabled,
    showTrailing: Boolean,
    leading: @Composable RowScope.() -> Unit,
    title: String,
    subtitle: String?,
    description: String,
    onClick: () -> Unit,
    label: String? = null,
    modifier: Modifier,
    style: ListItemStyle,
    trailing: (@Composable () -> Unit)? = null
) {
    // Rows with a subtitle get less vertical padding
    val verticalPadding = if (subtitle != null) 8.dp else 12.dp
    // onClick is wired through Modifier.selectable here. trailing is drawn after the label row
    // inside the card's column.
    listItemCard(
        style = style,
        enabled = enabled,
        selected = selected,
        verticalPadding = verticalPadding,
        modifier = modifier
            .fillMaxWidth()
            .heightIn(min = 52.dp)
            .selectable(selected = selected, enabled = clickable, onClick = onClick),
        trailing = trailing,
        onClick = onClick,
        content = {
            itemLabelRow(enabled, showTrailing, leading, title, subtitle, label ?: description, style)
            trailing?.invoke()
        }
    )
}

@Composable
fun checkableContentRow(
    checked: Boolean,
    contentPadding: PaddingValues,
    verticalArrangement: Arrangement.Vertical,
    leading: (@Composable RowScope.() -> Unit)?,
    modifier: Modifier,
    style: CheckRowStyle,
    content: @Composable ColumnScope.() -> Unit
) {
    // The check icon is pushed to the far end by the weighted Spacer, whatever the width of the
    // content column.
    Row(
        modifier = modifier.padding(contentPadding),
        verticalAlignment = Alignment.CenterVertically
    ) {
        Column(verticalArrangement = verticalArrangement) {
            content()
            Row {
                if (leading != null) {
                    // The indent is LeadingIconSize plus 12dp, matching the 12dp gap itemLabelRow
                    // puts after its leading slot. This lines the leading content up with text
                    // drawn beside a leading icon.
                    Spacer(Modifier.width(LeadingIconSize + 12.dp))
                    leading()
                }
            }
        }
        Spacer(Modifier.weight(1f))
        if (checked) {
            // Decorative only, so contentDescription is null. Its end inset is
            // style.iconEndPadding plus 3dp, and it has 3dp on the start side.
            Icon(
                imageVector = CheckIcon,
                contentDescription = null,
                modifier = Modifier
                    .align(Alignment.CenterVertically)
                    .padding(end = style.iconEndPadding)
                    .padding(horizontal = 3.dp),
                tint = Color((if (isDarkTheme()) style.darkTint else style.lightTint).argb)
            )
        }
    }
}

@Composable
fun itemCard(
    enabled: Boolean,
    selected: Boolean,
    contentPadding: PaddingValues,
    verticalArrangement: Arrangement.Vertical,
    modifier: Modifier,
    content: @Composable ColumnScope.() -> Unit
) {
    // Clip comes before the caller's modifier, so any indication that modifier adds, such as
    // selectable's ripple, stays inside the small shape. Disabled cards draw the whole layer at
    // 0.6 alpha.
    BorderedSurface(
        modifier = Modifier
            .clip(MaterialTheme.shapes.small)
            .then(modifier.alpha(if (enabled) 1f else 0.6f)),
        shape = MaterialTheme.shapes.small,
        color = appColors().surface,
        borderColor = selectionBorderColor(selected),
        borderWidth = if (selected) 1.5.dp else 0.dp,
        content = {
            Column(
                modifier = Modifier.padding(contentPadding),
                verticalArrangement = verticalArrangement
            ) {
                content()
            }
        }
    )
}

@Composable
fun itemLabelRow(
    enabled: Boolean,
    showTrailing: Boolean,
    leading: @Composable RowScope.() -> Unit,
    title: String,
    subtitle: String?,
    description: String,
    style: ListItemStyle
) {
    // spacedBy puts 12dp between the leading slot, the texts and the trailing indicator. No gap is
    // added when the indicator is absent.
    Row(
        horizontalArrangement = Arrangement.spacedBy(12.dp),
        verticalAlignment = Alignment.CenterVertically
    ) {
        leading()
        itemTexts(title, subtitle, enabled, description, style)
        if (showTrailing) {
            val vertical = 4.dp
            TrailingIndicator(Modifier.padding(top = vertical, end = 6.dp, bottom = vertical))
        }
    }
}

@Composable
fun listItemCard(
    style: ListItemStyle,
    enabled: Boolean,
    selected: Boolean,
    verticalPadding: Dp,
    modifier: Modifier,
    trailing: (@Composable () -> Unit)?,
    onClick: () -> Unit,
    content: @Composable () -> Unit
) {
    // ListItemStyle.Standard is the only style handled; any other value throws
    // NoWhenBranchMatchedException.
    when (style) {
        ListItemStyle.Standard -> {
            val horizontal = 12.dp
            // Combines the style's own padding with the caller's value. For example, if
            // style.verticalPadding were 4dp and the row had a subtitle (8dp), each of top and
            // bottom would be 12dp.
            val vertical = style.verticalPadding + verticalPadding
            itemCard(
                enabled = enabled,
                selected = selected,
                contentPadding = PaddingValues(horizontal, vertical, horizontal, vertical),
                verticalArrangement = Arrangement.Center,
                modifier = modifier
            ) {
                content()
            }
        }
        else -> throw NoWhenBranchMatchedException()
    }
}

@Composable
fun radioOptionRow(
    enabled: Boolean,
    selected: Boolean,
    contentPadding: PaddingValues,
    verticalArrangement: Arrangement.Vertical,
    onClick: () -> Unit,
    modifier: Modifier,
    style: RadioRowStyle,
    content: @Composable ColumnScope.() -> Unit
) {
    // The theme is read on each composition, so switching between dark and light swaps the radio
    // colours without any other input.
    val colors = if (isDarkTheme()) {
        style.darkColors
    } else {
        style.lightColors
    }
    Row(modifier = modifier.padding(contentPadding)) {
        RadioButton(
            selected = selected,
            onClick = onClick,
            modifier = Modifier
                .align(Alignment.CenterVertically)
                .size(20.dp),
            enabled = enabled,
            colors = radioColors(Color(colors.selected), Color(colors.unselected))
        )
        // The 12dp gap after the 20dp radio button separates it from the text column, which is
        // centred vertically beside it.
        Spacer(Modifier.width(12.dp))
        Column(
            modifier = Modifier.align(Alignment.CenterVertically),
            verticalArrangement = verticalArrangement
        ) {
            content()
        }
    }
}

@Composable
fun itemTexts(
    title: String,
    subtitle: String?,
    enabled: Boolean,
    description: String,
    style: ListItemStyle
) {
    val isStandard = style == ListItemStyle.Standard
    // titleColor is a var so the disabled alpha can be applied below. Standard rows use the app
    // palette, and other styles use the Material onSurface colour.
    var titleColor = if (isStandard) {
        LocalAppColors.current.textPrimary
    } else {
        MaterialTheme.colorScheme.onSurface
    }
    Column {
        val typography = MaterialTheme.typography
        val titleStyle = typography.titleSmall.copy(fontWeight = FontWeight.Medium)
        // Disabled items are drawn with reduced alpha
        if (!enabled) {
            // copy sets alpha to 0.6 rather than multiplying. Inside a disabled itemCard, which is
            // itself drawn at 0.6, the title shows at about 0.36 effective opacity.
            titleColor = titleColor.copy(alpha = 0.6f)
        }
        // Limited to one line with ellipsis. The description is attached as its
        // contentDescription, so accessibility services read it alongside the title.
        Text(
            text = title,
            modifier = Modifier.semantics { contentDescription = description },
            color = titleColor,
            overflow = TextOverflow.Ellipsis,
            maxLines = 1,
            style = titleStyle
        )
        if (subtitle != null) {
            // Standard rows use the tertiary text colour for the subtitle, and other styles use
            // the secondary one. Disabled rows get the same 0.6 alpha as the title.
            val subtitleColor = if (isStandard) {
                LocalAppColors.current.textTertiary
            } else {
                LocalAppColors.current.textSecondary
            }
            val subtitleStyle = typography.bodySmall.copy(fontWeight = FontWeight.Normal)
            Text(
                text = subtitle,
                color = if (!enabled) subtitleColor.copy(alpha = 0.6f) else subtitleColor,
                style = subtitleStyle
            )
        }
    }
}
