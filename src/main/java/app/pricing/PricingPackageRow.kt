package app.pricing

import androidx.compose.foundation.background
import androidx.compose.foundation.border
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.BoxWithConstraints
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.shape.CircleShape
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material3.Icon
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import app.theme.AppTheme
import app.theme2.Palette
import app.ui.modifier.appClickable
import app.ui.pricing.packageRow
import tormevan.rider.data.rent.PricingPackage

/**
 * One pricing package's card on the pricing sheet: its name and price row, its description and,
 * while [isExpanded] (the card can be chosen), a check mark on the chosen card; a tap runs
 * [onClick]. It is the package kind (PACKAGE) of the merged app.ui.components2.PricingComposable,
 * with the same constructor.
 */
class PricingPackageRow(
    private val pricingPackage: PricingPackage,
    private val isHighlighted: Boolean,
    private val isExpanded: Boolean,
    private val onClick: () -> Unit,
) {
    @Composable
    operator fun invoke() {
        val shape = RoundedCornerShape(18.dp)
        var backgroundColor = AppTheme.colors.primary.copy(alpha = 0.04f)
        val clipped = Modifier
            .padding(start = 24.dp, top = 16.dp, end = 24.dp)
            .clip(shape)
        // A recommended package takes the mint background; one that is neither recommended nor
        // highlighted is transparent.
        if (pricingPackage.isRecommended == true) {
            backgroundColor = Palette.mint
        } else if (!isHighlighted) {
            backgroundColor = Color.Transparent
        }
        // Only a highlighted, non-recommended package has the primary colour's border.
        val borderColor = if (pricingPackage.isRecommended == true) {
            Palette.outline
        } else if (isHighlighted) {
            AppTheme.colors.primary
        } else {
            Palette.outline
        }
        Column(
            modifier = clipped
                .background(backgroundColor)
                .border(1.dp, borderColor, shape)
                .then(if (isExpanded) Modifier.appClickable { onClick() } else Modifier)
                .padding(start = 16.dp, top = 18.dp, end = 16.dp, bottom = 18.dp)
        ) {
            BoxWithConstraints {
                packageRow(isHighlighted, pricingPackage)(this)
            }
            Row(modifier = Modifier.padding(top = 4.dp)) {
                Text(
                    text = pricingPackage.description,
                    modifier = Modifier
                        .padding(end = 8.dp)
                        .weight(1f),
                    color = if (isHighlighted) AppTheme.colors.primary else Palette.textPrimary,
                    fontSize = 14.sp,
                    fontWeight = FontWeight.Medium,
                    lineHeight = 22.sp,
                    maxLines = 3
                )
                // The trailing slot shows only while the card can be chosen: a check circle on the
                // chosen card, an empty 20dp box on the others, so titles wrap the same.
                if (isExpanded) {
                    Box(modifier = Modifier.padding(top = 1.dp)) {
                        if (isHighlighted) {
                            Box(
                                modifier = Modifier
                                    .size(20.dp)
                                    .clip(CircleShape)
                                    .background(AppTheme.colors.primary),
                                contentAlignment = Alignment.Center
                            ) {
                                Icon(
                                    painter = painterResource(2131230930),
                                    contentDescription = null,
                                    tint = AppTheme.colors.onPrimary
                                )
                            }
                        } else {
                            Box(modifier = Modifier.size(20.dp))
                        }
                    }
                }
            }
        }
    }
}
