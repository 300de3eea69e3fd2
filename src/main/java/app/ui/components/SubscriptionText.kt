/*
 * SubscriptionText passes its arguments on to Material's Text, with two extra alias parameters for
 * the size and line height. AppText forwards a smaller set of arguments to it. Every parameter
 * AppText leaves out takes SubscriptionText's default: clip overflow, soft wrap, and no letter
 * spacing, decoration or font family.
 */
package app.ui.components

import androidx.compose.material3.LocalTextStyle
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.text.TextStyle
import androidx.compose.ui.text.font.FontFamily
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.text.style.TextDecoration
import androidx.compose.ui.text.style.TextOverflow
import androidx.compose.ui.unit.TextUnit

/**
 * The app's plain text: a Material text whose unset values come from the current text style.
 * [textSize] and [lineHeightSp] are the size and line height for callers that name them so.
 */
@Composable
fun SubscriptionText(
    text: String,
    modifier: Modifier = Modifier,
    color: Color = Color.Unspecified,
    fontSize: TextUnit = TextUnit.Unspecified,
    fontWeight: FontWeight? = null,
    letterSpacing: TextUnit = TextUnit.Unspecified,
    textDecoration: TextDecoration? = null,
    textAlign: TextAlign? = null,
    lineHeight: TextUnit = TextUnit.Unspecified,
    overflow: TextOverflow = TextOverflow.Clip,
    softWrap: Boolean = true,
    maxLines: Int = Int.MAX_VALUE,
    fontFamily: FontFamily? = null,
    style: TextStyle = LocalTextStyle.current,
    textSize: TextUnit = TextUnit.Unspecified,
    lineHeightSp: TextUnit = TextUnit.Unspecified,
) {
    // fontSize wins over textSize when both are set, and lineHeight wins over lineHeightSp in the
    // same way. For example, fontSize 16.sp with textSize 18.sp gives 16.sp. When neither is set,
    // Unspecified is passed through, so the value in style applies.
    Text(
        text = text,
        modifier = modifier,
        color = color,
        fontSize = if (fontSize != TextUnit.Unspecified) fontSize else textSize,
        fontWeight = fontWeight,
        fontFamily = fontFamily,
        letterSpacing = letterSpacing,
        textDecoration = textDecoration,
        textAlign = textAlign,
        lineHeight = if (lineHeight != TextUnit.Unspecified) lineHeight else lineHeightSp,
        overflow = overflow,
        softWrap = softWrap,
        maxLines = maxLines,
        style = style,
    )
}

/**
 * The same text as [SubscriptionText], under the name that the form screens use.
 */
@Composable
fun AppText(
    text: String,
    modifier: Modifier = Modifier,
    color: Color = Color.Unspecified,
    fontSize: TextUnit = TextUnit.Unspecified,
    fontWeight: FontWeight? = null,
    textAlign: TextAlign? = null,
    lineHeight: TextUnit = TextUnit.Unspecified,
    maxLines: Int = Int.MAX_VALUE,
    style: TextStyle = LocalTextStyle.current,
) {
    SubscriptionText(
        text = text,
        modifier = modifier,
        color = color,
        fontSize = fontSize,
        fontWeight = fontWeight,
        textAlign = textAlign,
        lineHeight = lineHeight,
        maxLines = maxLines,
        style = style,
    )
}
