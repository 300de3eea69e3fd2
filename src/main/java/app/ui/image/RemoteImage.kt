package app.ui.image

import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.ColorFilter
import androidx.compose.ui.layout.ContentScale
import coil3.compose.AsyncImage

/**
 * An image loaded from [url] by the application's image loader (network and SVG), fitted into
 * the bounds that [modifier] gives it; nothing is drawn while it loads or when it fails.
 */
@Composable
fun RemoteImage(
    url: String?,
    modifier: Modifier = Modifier,
    contentDescription: String? = null,
    contentScale: ContentScale = ContentScale.Fit,
) {
    AsyncImage(
        model = url,
        contentDescription = contentDescription,
        modifier = modifier,
        contentScale = contentScale,
    )
}

/**
 * An icon loaded from [url] as [RemoteImage] loads it, drawn through [colorFilter] (a tint, for
 * one).
 */
@Composable
fun RemoteIcon(
    url: String?,
    modifier: Modifier = Modifier,
    colorFilter: ColorFilter? = null,
) {
    AsyncImage(
        model = url,
        contentDescription = null,
        modifier = modifier,
        colorFilter = colorFilter,
    )
}
