/*
 * Draws a full-width rounded row with a localized pricing caption above a price string and a right
 * arrow at its end. When isEnabled is true, a tap anywhere on the row calls onPricingButtonClick.
 */
package app.ui.payment

import androidx.compose.foundation.Image
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import tormevan.app.R
import app.theme2.Palette
import app.ui.components.ToText
import app.ui.util.resolveString
import app.ui.StringResolver as Strings

@Composable
fun PricingInfo(
    locale: Strings, price: String, onPricingButtonClick: () -> Unit, isEnabled: Boolean = true
) {
    // Modifier order matters here. The outer 8dp padding is a margin outside the clip, and the
    // clip rounds the tap ripple's corners. The last padding insets the content inside the
    // tappable area.
    Row(
        modifier = Modifier
            .fillMaxWidth()
            .padding(start = 8.dp, end = 8.dp)
            .clip(RoundedCornerShape(16.dp))
            .then(
                if (isEnabled) {
                    Modifier.clickable {
                        onPricingButtonClick()
                    }
                } else {
                    // A disabled row gets an empty modifier, so it shows the same content but
                    // ignores taps.
                    Modifier
                }
            )
            .padding(16.dp, 8.dp, 16.dp, 8.dp),
        verticalAlignment = Alignment.CenterVertically
    ) {
        // Weight 1 gives the texts all the width left after the arrow, so the arrow stays at the
        // end. maxLines 1 keeps each text to a single line.
        Column(modifier = Modifier.weight(weight = 1f)) {
            locale.resolveString("vehicle.pricing.info.title").ToText(
                color = Palette.sky,
                fontSize = 12.sp,
                fontWeight = FontWeight.Normal,
                lineHeight = 16.sp,
                maxLines = 1
            )
            price.ToText(
                color = Palette.mint,
                fontSize = 14.sp,
                fontWeight = FontWeight.Normal,
                lineHeight = 19.sp,
                maxLines = 1
            )
        }
        // The arrow has no content description, so accessibility services treat it as decorative.
        Image(
            painter = painterResource(id = R.drawable.arrow_white_right),
            contentDescription = null,
            modifier = Modifier.padding(start = 8.dp),
            alignment = Alignment.Center
        )
    }
}
