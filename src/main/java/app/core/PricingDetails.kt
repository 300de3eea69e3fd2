/*
 * Draws the loaded pricing as one column from top to bottom: an optional note, each price group's
 * rows, then an empty spacer. The state is read once, and every element below comes from that one
 * Success value. The note's text and its background colour are chosen separately, from the same
 * three nullable prices.
 */
@file:JvmName("PricingDetailsKt")

package app.core

import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material3.HorizontalDivider
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.unit.Dp
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import app.pricing.PricingState
import app.pricing.Success
import app.theme2.Palette
import tormevan.rider.data.rent.PricingPackage

/**
 * The price details page of the pricing sheet: the special, increased or decreased price note of
 * the loaded pricing (the first one that is set), then one row per price group (its title and
 * price, its description below), and [bottomPadding] of room for the sheet's footer. Shows
 * nothing before the pricing has loaded.
 */
@Composable
@JvmName("PricingDetails")
fun PricingDetails(pricingState: PricingState, bottomPadding: Dp) {
    // Any state other than Success returns before anything is emitted, so the page takes no room
    // at all, not even the bottom padding.
    val state = pricingState as? Success ?: return
    Column(modifier = Modifier.fillMaxWidth()) {
        // A special price wins over an increased price, which wins over a decreased one.
        val note = state.specialPrice ?: state.increasedPrice ?: state.decreasedPrice
        // The chain stops at the first non-null price, so an empty special price still hides an
        // increased one: specialPrice "" with increasedPrice set gives a note of "", and no note
        // is shown.
        if (!note.isNullOrEmpty()) {
            // The background is sky only when the increased price is the note shown, meaning
            // specialPrice is null and increasedPrice is not. A special or decreased note gets
            // ivory.
            Text(
                text = note,
                modifier = Modifier
                    .padding(start = 24.dp, end = 24.dp, bottom = 12.dp)
                    .fillMaxWidth()
                    .clip(RoundedCornerShape(12.dp))
                    .background(if (state.increasedPrice != null && state.specialPrice == null) Palette.sky else Palette.ivory)
                    .padding(horizontal = 16.dp, vertical = 10.dp),
                color = Palette.textPrimary,
                fontSize = 14.sp,
                fontWeight = FontWeight.Medium,
                textAlign = TextAlign.Center,
                lineHeight = 19.sp,
            )
        }
        // Groups that are not PricingPackage draw nothing, but they still count toward index.
        state.priceGroups.forEachIndexed { index, group ->
            if (group is PricingPackage) {
                // The divider goes above each group after position 0, so there is none above the
                // first group and none below the last.
                if (index > 0) {
                    HorizontalDivider(modifier = Modifier.padding(horizontal = 24.dp), color = Palette.divider)
                }
                Column(modifier = Modifier.padding(start = 24.dp, top = 12.dp, end = 24.dp, bottom = 12.dp)) {
                    Row {
                        // weight(1f) gives the title whatever width the price leaves, so a long
                        // title wraps while the one-line price keeps its size.
                        Text(
                            text = group.title,
                            modifier = Modifier
                                .weight(1f)
                                .padding(end = 8.dp),
                            color = Palette.textPrimary,
                            fontSize = 16.sp,
                            fontWeight = FontWeight.Medium,
                            lineHeight = 22.sp,
                        )
                        Text(
                            text = group.price,
                            color = Palette.textPrimary,
                            fontSize = 16.sp,
                            fontWeight = FontWeight.Medium,
                            lineHeight = 22.sp,
                            maxLines = 1,
                        )
                    }
                    // An empty description leaves out the whole text, including its 4.dp top gap.
                    if (group.description.isNotEmpty()) {
                        Text(
                            text = group.description,
                            modifier = Modifier.padding(top = 4.dp),
                            color = Palette.textSecondary,
                            fontSize = 14.sp,
                            lineHeight = 19.sp,
                        )
                    }
                }
            }
        }
        // The spacer comes last, so the sheet's footer covers blank space rather than the last
        // group.
        Spacer(modifier = Modifier.height(bottomPadding))
    }
}
