/*
 * Draws a title and a subtitle in Compose, either side by side or stacked. The invoke operator
 * reads the enclosing box's maximum width and picks a layout from variant. Variants 0 to 4 build a
 * vertically centered Row in which the weighted title fills whatever space the width-capped
 * subtitle leaves. Variant 5 hands both strings and the width to LabelledRow inside
 * ContentContainer, and any other value draws nothing. columnContent and rowContent instead stack
 * the two lines centered in a Column, colored from the current theme's primary color and limited
 * to one line each.
 */
package app.actions

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.BoxWithConstraintsScope
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.RowScope
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.widthIn
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.dp
import app.core.TextSizes
import app.text.FontWeightHolder
import app.theme2.Palette
import app.theme2.ThemeLocal
import app.ui.components.SubscriptionText
import app.ui.layout.ContentContainer
import composables.LabelledRow

class TextPairContent(
    private val title: String,
    private val subtitle: String,
    private val variant: Int,
) {
    @Composable
    operator fun invoke(scope: BoxWithConstraintsScope) {
        // This is the plain float value of the Dp width, so converting it back with .dp below
        // gives a cap in dp; with a maxWidth of 360.dp the subtitle may take at most 252.dp.
        val widthPx = scope.maxWidth.value
        when (variant) {
            // Variants 0, 2, 3 and 4 share the ink color and text sizes and differ only in
            // vertical padding: 0 pads the top, 4 pads the bottom, and 2 and 3 pad both.
            0 -> Row(
                modifier = Modifier.padding(top = 19.dp),
                verticalAlignment = Alignment.CenterVertically,
            ) {
                // weight(1f) is available because this sits in the Row's scope; Row measures the
                // unweighted subtitle first, so the title gets whatever width remains, less its
                // 8.dp end padding.
                SubscriptionText(
                    title,
                    Modifier.weight(1f).padding(end = 8.dp),
                    Palette.ink,
                    TextSizes.sp(14),
                    FontWeightHolder.emphasized,
                    TextSizes.sp(24),
                )
                SubscriptionText(
                    subtitle,
                    Modifier.widthIn(max = (widthPx * 0.7f).dp),
                    Palette.ink,
                    TextSizes.sp(15),
                    FontWeightHolder.regular,
                    TextSizes.sp(24),
                )
            }

            // Variant 1 uses mint for both lines at 13sp with regular weight, so the title and
            // subtitle look alike, unlike in the other row variants.
            1 -> Row(
                modifier = Modifier.padding(bottom = 19.dp),
                verticalAlignment = Alignment.CenterVertically,
            ) {
                SubscriptionText(
                    title,
                    Modifier.weight(1f).padding(end = 8.dp),
                    Palette.mint,
                    TextSizes.sp(13),
                    FontWeightHolder.regular,
                    TextSizes.sp(24),
                )
                SubscriptionText(
                    subtitle,
                    Modifier.widthIn(max = (widthPx * 0.7f).dp),
                    Palette.mint,
                    TextSizes.sp(13),
                    FontWeightHolder.regular,
                    TextSizes.sp(24),
                )
            }

            2, 3 -> Row(
                modifier = Modifier.padding(top = 19.dp, bottom = 19.dp),
                verticalAlignment = Alignment.CenterVertically,
            ) {
                SubscriptionText(
                    title,
                    Modifier.weight(1f).padding(end = 8.dp),
                    Palette.ink,
                    TextSizes.sp(14),
                    FontWeightHolder.emphasized,
                    TextSizes.sp(24),
                )
                SubscriptionText(
                    subtitle,
                    Modifier.widthIn(max = (widthPx * 0.7f).dp),
                    Palette.ink,
                    TextSizes.sp(15),
                    FontWeightHolder.regular,
                    TextSizes.sp(24),
                )
            }

            4 -> Row(
                modifier = Modifier.padding(bottom = 19.dp),
                verticalAlignment = Alignment.CenterVertically,
            ) {
                SubscriptionText(
                    title,
                    Modifier.weight(1f).padding(end = 8.dp),
                    Palette.ink,
                    TextSizes.sp(14),
                    FontWeightHolder.emphasized,
                    TextSizes.sp(24),
                )
                SubscriptionText(
                    subtitle,
                    Modifier.widthIn(max = (widthPx * 0.7f).dp),
                    Palette.ink,
                    TextSizes.sp(15),
                    FontWeightHolder.regular,
                    TextSizes.sp(24),
                )
            }

            // Null is passed for all three ContentContainer arguments, and the raw width value
            // goes to LabelledRow together with both strings.
            5 -> ContentContainer(null, null, null) {
                LabelledRow(title, widthPx, subtitle)
            }
        }
    }

    @Composable
    fun columnContent(scope: RowScope) {
        // The title is 14sp emphasized over a 12sp regular subtitle, each held to one line, and
        // the subtitle is drawn even when it is empty.
        Column(horizontalAlignment = Alignment.CenterHorizontally) {
            SubscriptionText(
                title,
                null,
                ThemeLocal.current.primary,
                TextSizes.sp(14),
                FontWeightHolder.emphasized,
                TextSizes.sp(19),
                maxLines = 1,
            )
            SubscriptionText(
                subtitle,
                null,
                ThemeLocal.current.primary,
                TextSizes.sp(12),
                FontWeightHolder.regular,
                TextSizes.sp(16),
                maxLines = 1,
            )
        }
    }

    @Composable
    fun rowContent(scope: RowScope) {
        // Unlike columnContent, this Column fills the available width and centers its children
        // vertically, and its title uses the strong weight.
        Column(
            modifier = Modifier.fillMaxWidth(),
            verticalArrangement = Arrangement.Center,
            horizontalAlignment = Alignment.CenterHorizontally,
        ) {
            SubscriptionText(
                title,
                null,
                ThemeLocal.current.primary,
                TextSizes.sp(14),
                FontWeightHolder.strong,
                TextSizes.sp(19),
                maxLines = 1,
            )
            // An empty subtitle is left out entirely, so the title alone is centered rather than
            // sitting above a blank line.
            if (!subtitle.isNullOrEmpty()) {
                // Alpha 0.8 dims the theme's primary color so the subtitle reads as secondary to
                // the title.
                SubscriptionText(
                    subtitle,
                    null,
                    ThemeLocal.current.primary.copy(alpha = 0.8f),
                    TextSizes.sp(11),
                    FontWeightHolder.emphasized,
                    TextSizes.sp(16),
                    maxLines = 1,
                )
            }
        }
    }
}
