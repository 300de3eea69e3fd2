@file:JvmName("TextUnit")

package app.compat.calls

import androidx.compose.ui.unit.TextUnit
import androidx.compose.ui.unit.isUnspecified

// Forwarders to androidx.compose.ui.unit.TextUnit, with the text unit as its packed Long value.

/** Boxes a packed text unit (TextUnit.box-impl): the TextUnit object that generic code holds. */
@JvmName("box")
fun boxTextUnit(packed: Long): TextUnit? = textUnitOf(packed)

/** The packed value of a boxed text unit: its type in bits 32-39, its Float in the low 32 bits. */
@JvmName("getValue")
fun getValue(unit: TextUnit?): Long {
    val textUnit = unit!!
    val type = when {
        textUnit.isSp -> 0x100000000L
        textUnit.isEm -> 0x200000000L
        else -> return 0L
    }
    return type or (textUnit.value.toRawBits().toLong() and 0xFFFFFFFFL)
}

/** TextUnit.isUnspecified of a packed text unit (TextUnitKt.isUnspecified--R2X_6o). */
@JvmName("isUnspecified")
fun textUnitIsUnspecified(packed: Long): Boolean = textUnitOf(packed).isUnspecified
