/*
 * Builds bottom-sheet UI pieces: showCard wraps a Material 3 ModalBottomSheet, showActionRow lays
 * out a sheet body, and showLabelledRow draws its header. In showActionRow, the same onClick goes
 * both to a tap area above the handle and to the header's close button. The body stacks an
 * optional tap area and white pill, then a card with a header or an icon slot, then a scrolling
 * content column.
 */
package app.ui.components

import androidx.compose.foundation.ScrollState
import androidx.compose.foundation.background
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.ColumnScope
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.WindowInsets
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.layout.statusBarsPadding
import androidx.compose.foundation.rememberScrollState
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.foundation.verticalScroll
import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.filled.Close
import androidx.compose.material3.Card
import androidx.compose.material3.CardDefaults
import androidx.compose.material3.ExperimentalMaterial3Api
import androidx.compose.material3.HorizontalDivider
import androidx.compose.material3.Icon
import androidx.compose.material3.IconButton
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.ModalBottomSheet
import androidx.compose.material3.SheetState
import androidx.compose.material3.Text
import androidx.compose.material3.contentColorFor
import androidx.compose.runtime.Composable
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.Shape
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.unit.Dp
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import app.theme2.Palette

/**
 * Forwards to ModalBottomSheet, which calls onClick when the user asks to dismiss. borderColor is
 * used as the scrim colour. With dragHandle null and zero content insets, the sheet shows no
 * built-in handle, and content reaches the screen edges unless it pads itself.
 */
@OptIn(ExperimentalMaterial3Api::class)
@Composable
fun showCard(
    onClick: () -> Unit,
    modifier: Modifier = Modifier,
    secureConfigState: SheetState,
    shape: Shape = MaterialTheme.shapes.large,
    elevation: Dp = 0.dp,
    containerColor: Color = Color.Transparent,
    contentColor: Color = contentColorFor(containerColor),
    borderColor: Color = Color.Black.copy(alpha = 0.3f),
    content: @Composable ColumnScope.() -> Unit,
) {
    ModalBottomSheet(
        onDismissRequest = onClick,
        modifier = modifier,
        sheetState = secureConfigState,
        shape = shape,
        containerColor = containerColor,
        contentColor = contentColor,
        tonalElevation = elevation,
        scrimColor = borderColor,
        dragHandle = null,
        contentWindowInsets = { WindowInsets(0, 0, 0, 0) },
        content = content,
    )
}

/**
 * Uses title to pick the header: non-null gives showLabelledRow, null gives the icon slot. The
 * ScrollState passed as containerColor scrolls adjustTemperature, and checked controls whether
 * user gestures can scroll it. contentColor toggles the tap area and pill.
 */
@Composable
fun showActionRow(
    onClick: () -> Unit,
    modifier: Modifier = Modifier,
    title: String? = null,
    subtitle: String? = null,
    checked: Boolean = true,
    containerColor: ScrollState = rememberScrollState(),
    contentColor: Boolean = true,
    colorProvider: Color? = null,
    icon: @Composable () -> Unit = {},
    adjustTemperature: @Composable () -> Unit,
) {
    Column(modifier = modifier) {
        // When contentColor is false, neither spacer is drawn, so the card starts at the top of
        // the column.
        if (contentColor) {
            // Tapping the area above the handle dismisses the sheet
            val dismiss = remember(onClick) { { onClick() } }
            // The height comes only from statusBarsPadding, so this tap target is exactly as tall
            // as the status bar inset. A null indication means no ripple is shown.
            Spacer(
                Modifier
                    .clickable(interactionSource = null, indication = null, onClick = dismiss)
                    .statusBarsPadding()
                    .fillMaxWidth()
            )
            // RoundedCornerShape(50) means 50 percent corners, so the 34×4 dp bar gets fully
            // rounded ends.
            Spacer(
                Modifier
                    .size(34.dp, 4.dp)
                    .align(Alignment.CenterHorizontally)
                    .background(Color.White, RoundedCornerShape(50))
            )
        }
        // The 6 dp top padding separates the pill from the card. Only the top corners are rounded.
        Card(
            modifier = Modifier
                .fillMaxWidth()
                .padding(top = 6.dp),
            shape = RoundedCornerShape(topStart = 24.dp, topEnd = 24.dp),
            colors = CardDefaults.cardColors(containerColor = colorProvider ?: Color.White),
            elevation = CardDefaults.cardElevation(defaultElevation = 14.dp),
        ) {
            // A non-null title always wins, so icon is ignored whenever a title is given.
            if (title != null) {
                showLabelledRow(title, onClick, subtitle)
            } else {
                icon()
            }
            // Only this inner column scrolls, so the header stays fixed above the scrolling
            // content.
            Column(modifier = Modifier.verticalScroll(containerColor, enabled = checked)) {
                adjustTemperature()
            }
        }
    }
}

/**
 * Emits the Row and then a divider as siblings. Inside the Card's column they stack vertically, so
 * the divider sits under the header.
 */
@Composable
fun showLabelledRow(title: String, onClick: () -> Unit, subtitle: String?) {
    Row(
        modifier = Modifier.padding(start = 24.dp),
        verticalAlignment = Alignment.CenterVertically,
    ) {
        // Less vertical space when a second line is shown
        val verticalPadding = if (subtitle != null) 10.dp else 18.dp
        // weight(1f) gives the text column all width left after the button, which pins the close
        // button to the end.
        Column(
            modifier = Modifier
                .weight(1f)
                .padding(top = verticalPadding, bottom = verticalPadding)
        ) {
            // With a subtitle, the title uses Medium weight and 10 dp padding above and below.
            // Without one, it uses SemiBold and 18 dp. maxLines = 1 keeps each text to a single
            // line.
            Text(
                text = title,
                color = Palette.textPrimary,
                fontSize = 20.sp,
                fontWeight = if (subtitle != null) FontWeight.Medium else FontWeight.SemiBold,
                lineHeight = 26.sp,
                maxLines = 1,
            )
            if (subtitle != null) {
                Text(
                    text = subtitle,
                    color = Palette.textSecondary,
                    fontSize = 14.sp,
                    fontWeight = FontWeight.Light,
                    lineHeight = 19.sp,
                    maxLines = 1,
                )
            }
        }
        // Pressing this button calls the same onClick passed in, so it dismisses the same way as
        // the tap area above.
        IconButton(
            onClick = onClick,
            modifier = Modifier.padding(end = 12.dp),
        ) {
            Icon(Icons.Default.Close, contentDescription = null)
        }
    }
    // The divider is outside the padded Row, so it spans the full width, ignoring the 24 dp start
    // inset.
    HorizontalDivider(
        modifier = Modifier.fillMaxWidth(),
        color = Palette.divider,
    )
}
