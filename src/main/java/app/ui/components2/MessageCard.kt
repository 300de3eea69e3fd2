/*
 * Renders a centered card that stacks an optional icon, an optional title, optional detail text,
 * an optional caller-supplied composable slot, and then a button area at the bottom. The icon is
 * drawn as text when it is a String and handed to ImageResource for any other non-null value. The
 * title decides how far the detail text sits below it. Whether summary is null picks the button
 * layout. When it is non-null, the cancel, summary and optional confirm buttons are stacked in a
 * column. Otherwise the optional confirm and the cancel buttons share one row, spaced by weighted
 * spacers.
 */
package app.ui.components2

import app.theme2.Palette
import app.ui.components.ComponentFactory
import app.ui.components.SubscriptionText
import image.ImageResource
import ui.layout.ComposeUi
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.runtime.Composable
import androidx.compose.runtime.remember
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.setValue
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.platform.testTag
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.unit.TextUnit
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp

/**
 * Notification/message card with optional icon and title.
 */
@Composable
fun MessageCard(
    modifier: String,
    icon: Any?,
    iconTint: TextUnit?,
    iconWidth: Int?,
    iconHeight: Int?,
    title: String?,
    titleColor: TextUnit,
    detailText: String?,
    detailFontSize: TextUnit,
    detailColor: (@Composable () -> Unit)?,
    summary: String?,
    confirmText: String?,
    onConfirm: () -> Unit,
    onCancel: () -> Unit,
    confirmVisible: Boolean,
    confirmBgColor: Boolean,
    confirmColor: Color,
    cancelText: String?,
    cancelColor: () -> Unit,
    cancelTextColor: Color
) {
    // The modifier parameter is a String that is used only as the test tag. The outer column has
    // side and top padding but no bottom padding, so the button area's own bottom padding ends the
    // card.
    Column(
        modifier = ComposeUi.decorate(
            Modifier
                .testTag(modifier)
                .padding(start = 24.dp, top = 12.dp, end = 24.dp)
        ),
        horizontalAlignment = Alignment.CenterHorizontally
    ) {
        // Optional icon at top
        if (icon != null) {
            // iconTint is a TextUnit that serves as both the font size and the line height of a
            // text icon. When it is null, both fall back to 40.sp.
            val iconColor = iconTint ?: 40.sp
            // A String icon is drawn as text. Any other non-null value goes to ImageResource as
            // is.
            if (icon is String) {
                SubscriptionText(
                    text = icon,
                    fontSize = iconColor,
                    fontWeight = FontWeight.Medium,
                    lineHeight = iconColor,
                    modifier = Modifier.padding(top = 18.dp)
                )
            } else {
                var imgModifier = Modifier.padding(top = 18.dp)
                // Both dimensions must be given before a size is applied. If only one is set, the
                // image keeps only its top padding.
                if (iconWidth != null && iconHeight != null) {
                    imgModifier = imgModifier.size(iconWidth.dp, iconHeight.dp)
                }
                ImageResource(
                    imageResource = icon,
                    modifier = imgModifier
                )
            }
        }

        // Gap above the detail text; tighter once a title is shown
        var componentSpacer = 24.dp

        // Title
        if (title != null) {
            // titleColor is used here as the title's font size. The text colour is always
            // Palette.ink.
            SubscriptionText(
                text = title,
                color = Palette.ink,
                fontSize = titleColor,
                fontWeight = FontWeight.Bold,
                textAlign = TextAlign.Center,
                lineHeight = 24.sp,
                modifier = Modifier.padding(top = 18.dp)
            )
            // For example, with no title the detail text is padded 24.dp from whatever sits above
            // it, and with a title it is padded 11.dp.
            componentSpacer = 11.dp
        }

        // Optional detail text
        if (detailText != null) {
            SubscriptionText(
                text = detailText,
                color = Palette.ink,
                fontSize = detailFontSize,
                fontWeight = FontWeight.Normal,
                textAlign = TextAlign.Center,
                lineHeight = 19.sp,
                modifier = Modifier.padding(top = componentSpacer)
            )
        }

        // Optional detail view
        detailColor?.invoke()

        // Bottom section: stacked buttons when a summary action exists, otherwise a single row
        if (summary != null) {
            // The stacked order is cancel, then summary, then confirm. The cancel button takes
            // confirmVisible as enabled, confirmBgColor as loading and confirmColor as its colour,
            // so those flags affect the cancel button and not the confirm one.
            Column(
                modifier = Modifier.padding(top = 12.dp, bottom = 12.dp),
                horizontalAlignment = Alignment.CenterHorizontally
            ) {
                // remember keyed on onCancel keeps the same click lambda across recompositions
                // until a different onCancel is passed.
                val cancelClick = remember(onCancel) { { onCancel() } }
                ComponentFactory.drawBadge(
                    onClick = cancelClick,
                    enabled = confirmVisible,
                    loading = confirmBgColor,
                    color = confirmColor,
                    label = cancelText,
                    fontSize = 16.sp,
                    lineHeight = 25.sp,
                    fontWeight = FontWeight.Bold,
                    height = 50.dp
                )
                // The summary button's click runs cancelColor, and its colour comes from
                // cancelTextColor.
                val summaryClick = remember(cancelColor) { { cancelColor() } }
                ComponentFactory.drawBadge(
                    onClick = summaryClick,
                    modifier = Modifier.padding(top = 2.dp),
                    color = cancelTextColor,
                    label = summary,
                    fontSize = 16.sp,
                    lineHeight = 25.sp,
                    fontWeight = FontWeight.Bold,
                    height = 50.dp
                )
                // Confirm is the last button in the stack and always uses Palette.secondary.
                if (confirmText != null) {
                    val confirmClick = remember(onConfirm) { { onConfirm() } }
                    ComponentFactory.drawBadge(
                        onClick = confirmClick,
                        modifier = Modifier.padding(top = 2.dp),
                        color = Palette.secondary,
                        label = confirmText,
                        fontSize = 16.sp,
                        lineHeight = 25.sp,
                        fontWeight = FontWeight.Bold,
                        height = 50.dp
                    )
                }
            }
        } else {
            // The equal-weight spacers share the row's free width. With a confirm button the order
            // is spacer, confirm, spacer, cancel, spacer, giving three equal gaps. Without one it
            // is spacer, cancel, spacer, which centers the cancel button.
            Row(
                modifier = Modifier.padding(top = 12.dp, bottom = 12.dp)
            ) {
                if (confirmText != null) {
                    Spacer(modifier = Modifier.weight(1f))
                    // The remember call for confirm sits inside the confirmText check, so it is
                    // only part of the composition while confirmText is non-null.
                    val confirmClick = remember(onConfirm) { { onConfirm() } }
                    ComponentFactory.drawBadge(
                        onClick = confirmClick,
                        color = Palette.secondary,
                        label = confirmText,
                        fontSize = 16.sp,
                        lineHeight = 25.sp,
                        fontWeight = FontWeight.Bold,
                        height = 50.dp
                    )
                }
                Spacer(modifier = Modifier.weight(1f))
                val cancelClick = remember(onCancel) { { onCancel() } }
                // The row's cancel button gets the same enabled, loading and colour arguments as
                // the cancel button in the stacked layout.
                ComponentFactory.drawBadge(
                    onClick = cancelClick,
                    enabled = confirmVisible,
                    loading = confirmBgColor,
                    color = confirmColor,
                    label = cancelText,
                    fontSize = 16.sp,
                    lineHeight = 25.sp,
                    fontWeight = FontWeight.Bold,
                    height = 50.dp
                )
                Spacer(modifier = Modifier.weight(1f))
            }
        }
    }
}
