/*
 * Renders HTML text through the library's Html composable for callers that pass the color as a
 * packed Long and the image alignment as an Int. The one composable converts those two values and
 * passes every other argument through by name.
 */
@file:JvmName("Html")

package app.compat.calls

import androidx.compose.material.LocalTextStyle
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.text.PlaceholderVerticalAlign
import androidx.compose.ui.text.SpanStyle
import androidx.compose.ui.text.TextStyle
import androidx.compose.ui.text.style.TextDecoration
import com.stripe.android.uicore.text.EmbeddableImage
import com.stripe.android.uicore.text.Html as LibraryHtml

// Forwarders to com.stripe.android.uicore.text.HtmlKt, with colors as Long and the image
// alignment as its Int value.

/** Html(html, modifier, imageLoader, color, style, enabled, urlSpanStyle, imageAlign, onClick). */
@Composable
fun Html(
    html: String,
    modifier: Modifier = Modifier,
    imageLoader: Map<String, EmbeddableImage> = emptyMap(),
    color: Long = Color.Unspecified.value.toLong(),
    style: TextStyle = LocalTextStyle.current,
    enabled: Boolean = true,
    urlSpanStyle: SpanStyle = SpanStyle(textDecoration = TextDecoration.Underline),
    imageAlign: Int = 1,
    onClick: () -> Unit = {},
) {
    // Color(color.toULong()) keeps the Long's bits as the color value, so the default built from
    // Color.Unspecified.value comes back as Color.Unspecified.
    LibraryHtml(
        html = html,
        modifier = modifier,
        imageLoader = imageLoader,
        color = Color(color.toULong()),
        style = style,
        enabled = enabled,
        urlSpanStyle = urlSpanStyle,
        imageAlign = placeholderVerticalAlign(imageAlign),
        onClick = onClick,
    )
}

/**
 * 2 to 7 select Top, Bottom, Center, TextTop, TextBottom and TextCenter, in that order; 1 (the
 * parameter's default) and any other value, such as 0 or 8, fall to AboveBaseline.
 */
private fun placeholderVerticalAlign(value: Int): PlaceholderVerticalAlign = when (value) {
    2 -> PlaceholderVerticalAlign.Top
    3 -> PlaceholderVerticalAlign.Bottom
    4 -> PlaceholderVerticalAlign.Center
    5 -> PlaceholderVerticalAlign.TextTop
    6 -> PlaceholderVerticalAlign.TextBottom
    7 -> PlaceholderVerticalAlign.TextCenter
    else -> PlaceholderVerticalAlign.AboveBaseline
}
