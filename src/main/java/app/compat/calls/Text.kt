@file:JvmName("Text")

package app.compat.calls

import androidx.compose.material3.LocalTextStyle
import androidx.compose.runtime.Composer
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.text.TextLayoutResult
import androidx.compose.ui.text.TextStyle
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.text.style.TextDecoration
import androidx.compose.ui.text.style.TextOverflow
import androidx.compose.ui.unit.TextUnit
import androidx.compose.material3.Text as LibraryText

// Forwarders to androidx.compose.material3.TextKt.Text for the compiled callers, whose argument
// list leaves out fontStyle and fontFamily (always at their defaults there) while their changed
// and default masks still count the library's own parameters. So these take the composer and
// the masks as plain arguments and read each default bit at the library's place for it: text 0,
// modifier 1, color 2, fontSize 3, fontWeight 5, letterSpacing 7, textDecoration 8, textAlign 9,
// lineHeight 10, overflow 11, softWrap 12, maxLines 13, then minLines 14, onTextLayout 15 and
// style 16 (without minLines: onTextLayout 14, style 15). Colors and text units are their packed
// Long values, the overflow its Int value.

/** Text with minLines (Text--4IGK_g). */
@JvmName("Text")
fun Text(
    text: String,
    modifier: Modifier?,
    color: Long,
    fontSize: Long,
    fontWeight: FontWeight?,
    letterSpacing: Long,
    textDecoration: TextDecoration?,
    textAlign: TextAlign?,
    lineHeight: Long,
    overflow: Int,
    softWrap: Boolean,
    maxLines: Int,
    minLines: Int,
    onTextLayout: ((TextLayoutResult) -> Unit)?,
    style: TextStyle?,
    composer: Composer,
    changed: Int,
    changed1: Int,
    default: Int,
) {
    composing(composer) {
        LibraryText(
            text = text,
            modifier = if (default and (1 shl 1) != 0 || modifier == null) Modifier else modifier,
            color = if (default and (1 shl 2) != 0) Color.Unspecified else Color(color.toULong()),
            fontSize = if (default and (1 shl 3) != 0) TextUnit.Unspecified else textUnitOf(fontSize),
            fontWeight = if (default and (1 shl 5) != 0) null else fontWeight,
            letterSpacing = if (default and (1 shl 7) != 0) TextUnit.Unspecified else textUnitOf(letterSpacing),
            textDecoration = if (default and (1 shl 8) != 0) null else textDecoration,
            textAlign = if (default and (1 shl 9) != 0) null else textAlign,
            lineHeight = if (default and (1 shl 10) != 0) TextUnit.Unspecified else textUnitOf(lineHeight),
            overflow = if (default and (1 shl 11) != 0) TextOverflow.Clip else textOverflow(overflow),
            softWrap = if (default and (1 shl 12) != 0) true else softWrap,
            maxLines = if (default and (1 shl 13) != 0) Int.MAX_VALUE else maxLines,
            minLines = if (default and (1 shl 14) != 0) 1 else minLines,
            onTextLayout = if (default and (1 shl 15) != 0) null else onTextLayout,
            style = if (default and (1 shl 16) != 0 || style == null) LocalTextStyle.current else style,
        )
    }
}

/** Text without minLines (Text-fLXpl1I). */
@JvmName("Text")
fun Text(
    text: String,
    modifier: Modifier?,
    color: Long,
    fontSize: Long,
    fontWeight: FontWeight?,
    letterSpacing: Long,
    textDecoration: TextDecoration?,
    textAlign: TextAlign?,
    lineHeight: Long,
    overflow: Int,
    softWrap: Boolean,
    maxLines: Int,
    onTextLayout: ((TextLayoutResult) -> Unit)?,
    style: TextStyle?,
    composer: Composer,
    changed: Int,
    changed1: Int,
    default: Int,
) {
    // The library's masks without minLines: onTextLayout and style move down one place.
    val shifted = (default and 0x3FFF) or ((default and 0xC000) shl 1) or (1 shl 14)
    Text(
        text, modifier, color, fontSize, fontWeight, letterSpacing, textDecoration, textAlign, lineHeight,
        overflow, softWrap, maxLines, 1, onTextLayout, style, composer, changed, changed1, shifted,
    )
}

/** A TextOverflow from its Int value: Clip 1, Ellipsis 2, Visible 3. */
internal fun textOverflow(value: Int): TextOverflow = when (value) {
    2 -> TextOverflow.Ellipsis
    3 -> TextOverflow.Visible
    else -> TextOverflow.Clip
}
