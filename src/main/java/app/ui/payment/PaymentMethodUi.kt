/*
 * Draws a payment method's icon. When a URL is given, the icon comes from the network image loader
 * and the bundled drawable fills both fallback slots; when there is no URL, only the drawable is
 * drawn. An optional tint is picked against the palette background, and it is recomputed only when
 * the tint flag or the background changes.
 */
package app.ui.payment

import androidx.compose.foundation.Image
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.runtime.Composable
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.ColorFilter
import androidx.compose.ui.graphics.luminance
import androidx.compose.ui.layout.ContentScale
import androidx.compose.ui.platform.testTag
import androidx.compose.ui.res.painterResource
import app.bridge.ImageFetcher
import theme.LocalPalette
import app.theme2.Palette

const val DEFAULT_VALUE: Int = 0

@Composable
internal fun PaymentMethodRow(
    iconRes: Int,
    iconUrl: String?,
    imageLoader: ImageFetcher,
    tintIcon: Boolean,
    modifier: Modifier,
    contentAlignment: Alignment
) {
    val palette: Palette = LocalPalette.current
    val background = palette.background

    // The tint contrasts with the palette background.
    val colorFilter: ColorFilter? = remember(tintIcon, background) {
        if (tintIcon) {
            // A luminance threshold of 0.5 picks the tint: a dark background at 0.1 gives white,
            // and a light one at 0.9 gives black.
            ColorFilter.tint(if (background.luminance() < 0.5) Color.White else Color.Black)
        } else {
            null
        }
    }

    // Both paths share this lambda, so the fallback icon and the no-URL icon look the same.
    val icon: @Composable () -> Unit = {
        PaymentMethodIcon(iconRes, colorFilter, contentAlignment, Modifier.fillMaxSize())
    }

    Box(modifier = modifier, contentAlignment = contentAlignment) {
        if (iconUrl != null) {
            NetworkImage(
                iconUrl,
                imageLoader,
                Modifier.fillMaxSize(),
                ContentScale.Fit,
                contentAlignment,
                true,
                { icon() },
                { icon() }
            )
        } else {
            icon()
        }
    }
}

@Composable
internal fun PaymentMethodIcon(
    iconRes: Int,
    colorFilter: ColorFilter?,
    alignment: Alignment,
    modifier: Modifier
) {
    // A resource ID of 0 means no drawable, so nothing is drawn and the Box stays empty.
    if (iconRes != 0) {
        Image(
            painter = painterResource(iconRes),
            contentDescription = null,
            modifier = modifier.testTag("PaymentMethodIconFomRes"),
            alignment = alignment,
            colorFilter = colorFilter
        )
    }
}
