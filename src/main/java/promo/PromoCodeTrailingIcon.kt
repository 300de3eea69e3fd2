package promo

import androidx.compose.material3.Icon
import androidx.compose.material3.IconButton
import androidx.compose.runtime.Composable
import androidx.compose.ui.res.painterResource
import app.theme2.Palette
import tormevan.rider.R

/**
 * The scan button at the end of the promo code field: [onClick] opens the code scanner, so a
 * promo code can be read from a QR code instead of typed.
 */
@Composable
internal fun PromoCodeTrailingIcon(onClick: () -> Unit) {
    IconButton(onClick = onClick) {
        Icon(
            painter = painterResource(R.drawable.ic_promo_scan),
            contentDescription = null,
            tint = Palette.ink,
        )
    }
}
