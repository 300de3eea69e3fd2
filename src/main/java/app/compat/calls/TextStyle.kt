@file:JvmName("TextStyle")

package app.compat.calls

import androidx.compose.ui.graphics.Color
import androidx.compose.ui.text.PlatformTextStyle
import androidx.compose.ui.text.TextStyle
import androidx.compose.ui.text.font.FontFamily
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.text.style.LineHeightStyle
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.unit.TextUnit
import androidx.compose.ui.unit.em
import androidx.compose.ui.unit.sp

// Forwarders to androidx.compose.ui.text.TextStyle.

/**
 * TextStyle.copy in its `$default` form for the compiled callers, whose argument list keeps only
 * color, fontSize, fontWeight, fontFamily, letterSpacing, textAlign, lineHeight, platformStyle and
 * lineHeightStyle, while the mask counts the library's 24 parameters: color 0, fontSize 1,
 * fontWeight 2, fontFamily 5, letterSpacing 7, textAlign 15, lineHeight 17, platformStyle 19,
 * lineHeightStyle 20. A masked value keeps the style's own, as copy does; the rest always do.
 * Colors and text units are their packed Long values, the alignment its Int value.
 */
fun copy(
    style: TextStyle,
    color: Long,
    fontSize: Long,
    fontWeight: FontWeight?,
    fontFamily: FontFamily?,
    letterSpacing: Long,
    textAlign: Int,
    lineHeight: Long,
    platformStyle: PlatformTextStyle?,
    lineHeightStyle: LineHeightStyle?,
    mask: Int,
): TextStyle = style.copy(
    color = if (mask and (1 shl 0) != 0) style.color else Color(color.toULong()),
    fontSize = if (mask and (1 shl 1) != 0) style.fontSize else textUnitOf(fontSize),
    fontWeight = if (mask and (1 shl 2) != 0) style.fontWeight else fontWeight,
    fontFamily = if (mask and (1 shl 5) != 0) style.fontFamily else fontFamily,
    letterSpacing = if (mask and (1 shl 7) != 0) style.letterSpacing else textUnitOf(letterSpacing),
    textAlign = if (mask and (1 shl 15) != 0) style.textAlign else textAlignOf(textAlign),
    lineHeight = if (mask and (1 shl 17) != 0) style.lineHeight else textUnitOf(lineHeight),
    platformStyle = if (mask and (1 shl 19) != 0) style.platformStyle else platformStyle,
    lineHeightStyle = if (mask and (1 shl 20) != 0) style.lineHeightStyle else lineHeightStyle,
)

/** A TextUnit from its packed value: the unit type in bits 32-39, the Float in the low 32 bits. */
internal fun textUnitOf(packed: Long): TextUnit {
    val value = Float.fromBits((packed and 0xFFFFFFFFL).toInt())
    return when (packed and 0xFF00000000L) {
        0x100000000L -> value.sp
        0x200000000L -> value.em
        else -> TextUnit.Unspecified
    }
}

/** A TextAlign from its Int value: Left 1, Right 2, Center 3, Justify 4, Start 5, End 6. */
internal fun textAlignOf(value: Int): TextAlign = when (value) {
    1 -> TextAlign.Left
    2 -> TextAlign.Right
    3 -> TextAlign.Center
    4 -> TextAlign.Justify
    5 -> TextAlign.Start
    6 -> TextAlign.End
    else -> TextAlign.Unspecified
}
