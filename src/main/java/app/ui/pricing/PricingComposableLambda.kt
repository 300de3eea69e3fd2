/*
 * Builds composable content lambdas for pricing rows, each capturing its inputs when built and
 * drawing them later when the host invokes it. The price label draws a price text in the colour
 * the host passes, optionally struck with a thin line. The package row sits inside a
 * BoxWithConstraints and reads its max width so the price can be capped relative to it.
 */
package app.ui.pricing

import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.BoxWithConstraintsScope
import androidx.compose.foundation.layout.IntrinsicSize
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.layout.widthIn
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import androidx.compose.ui.unit.times
import app.core.PricingScreens.pickHighlightColor as selectionTextColor
import tormevan.rider.data.rent.PricingPackage

// Price text; when requested and not empty, a thin line of the same colour is drawn across it.
internal fun priceLabel(showLine: Boolean, price: Pair<*, *>): @Composable (Color) -> Unit = { color ->
    Box(
        modifier = Modifier.width(IntrinsicSize.Max),
        contentAlignment = Alignment.Center,
    ) {
        // Only the pair's first element is shown; the cast throws ClassCastException when it is
        // not a String.
        val text = price.first as String
        Text(
            text = text,
            modifier = Modifier.padding(start = 1.dp, end = 1.dp),
            color = color,
            fontSize = 14.sp,
            fontWeight = FontWeight.Medium,
            lineHeight = 19.sp,
            maxLines = 1,
        )
        // The Box is sized to the text's max intrinsic width, so fillMaxWidth makes the 1dp line
        // span exactly the text plus its 1dp side padding.
        if (showLine && text.isNotEmpty()) {
            Box(
                Modifier
                    .clip(RoundedCornerShape(50))
                    .background(color)
                    .fillMaxWidth(1f)
                    .height(1.dp)
            )
        }
    }
}

internal fun packageRow(
    selected: Boolean,
    pricingPackage: PricingPackage,
): @Composable BoxWithConstraintsScope.() -> Unit = {
    val availableWidth = maxWidth
    Row {
        // Weight 1 gives the title whatever width the price leaves, wrapping it to at most three
        // lines.
        Text(
            text = pricingPackage.title,
            modifier = Modifier
                .weight(1f)
                .padding(end = 8.dp),
            color = selectionTextColor(selected),
            fontSize = 16.sp,
            fontWeight = FontWeight.Medium,
            lineHeight = 22.sp,
            maxLines = 3,
        )
        // Unweighted, the price is measured first and capped at 70% of the available width, e.g.
        // 0.7 × 300dp = 210dp.
        Text(
            text = pricingPackage.price,
            modifier = Modifier.widthIn(max = 0.7f * availableWidth),
            color = selectionTextColor(selected),
            fontSize = 16.sp,
            fontWeight = FontWeight.Medium,
            lineHeight = 22.sp,
            maxLines = 1,
        )
    }
}
