/*
 * Draws a single-line row for a subscription area: a small label, a value line and a divider
 * underneath. SubscriptionAreaContent resolves the label and the value text and hands them to
 * SubscriptionAreaRow, which does the layout. The toggleable flag drives three things together.
 * When it is false, the row is clickable, the value is drawn in slate and a trailing arrow
 * appears. When it is true, clicks are ignored and the value is drawn in ink with no arrow.
 */
package app.ui.components

import app.ui.StringResolver
import app.ui.util.resolveString
import app.theme2.Palette
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material3.HorizontalDivider
import androidx.compose.material3.Icon
import androidx.compose.runtime.Composable
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp

object SubscriptionAreaField {
    @Composable
    fun SubscriptionAreaContent(resolver: StringResolver, area: String?, onClick: () -> Unit, toggleable: Boolean) {
        // The label is resolved by key through the resolver each time this composes.
        val renderFade = resolveString(resolver, "subscription.area")
        // The value is cached per area and resolver pair. A null area shows the resolved select
        // prompt instead, and a new resolver resolves that prompt again.
        val value = remember(area, resolver) { area ?: resolver.resolve("subscription.area.select") }
        SubscriptionAreaRow(renderFade, value, onClick, Modifier.padding(top = 24.dp), toggleable)
    }

    @Composable
    fun SubscriptionAreaRow(
        label: String,
        value: String,
        onClick: () -> Unit,
        modifier: Modifier,
        toggleable: Boolean
    ) {
        // With toggleable true, the plain Modifier adds no click handling, so onClick is never
        // called.
        val clickableModifier = if (toggleable) {
            Modifier
        } else {
            Modifier.clickable(onClick = { onClick() })
        }

        // The 8dp padding comes before clip, so the rounded click area is inset from the caller's
        // bounds. The 16dp padding inside it keeps the text away from that area's edge.
        Column(
            modifier = modifier
                .padding(start = 8.dp, end = 8.dp)
                .clip(RoundedCornerShape(16.dp))
                .then(clickableModifier)
                .padding(start = 16.dp, end = 16.dp)
        ) {
            AppText(
                text = label,
                color = Palette.ink,
                fontSize = 12.sp,
                fontWeight = androidx.compose.ui.text.font.FontWeight.W300,
                lineHeight = 16.sp,
                maxLines = 1
            )
            Row(
                modifier = Modifier.padding(top = 4.dp),
                verticalAlignment = Alignment.CenterVertically
            ) {
                // weight(1f) gives the value all the width left over beside the arrow. Long values
                // are cut to one line.
                AppText(
                    text = value,
                    modifier = Modifier.padding(end = 8.dp).weight(1f),
                    color = if (toggleable) Palette.ink else Palette.slate,
                    fontSize = 16.sp,
                    fontWeight = androidx.compose.ui.text.font.FontWeight.W500,
                    lineHeight = 21.sp,
                    maxLines = 1
                )

                // The arrow only appears while the row can be clicked
                if (!toggleable) {
                    Icon(
                        painter = painterResource(2131231227),
                        contentDescription = null,
                        modifier = Modifier.padding(end = 8.dp)
                    )
                }
            }
            // The peach divider sits 8dp below the value row and spans the row's padded width.
            HorizontalDivider(modifier = Modifier.padding(top = 8.dp), color = Palette.peach)
        }
    }

    const val DEFAULT_INDEX = 0
}
