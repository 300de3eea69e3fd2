@file:JvmName("GeometryOffset")

package app.compat.calls

import androidx.compose.ui.geometry.Offset

// Forwarders to androidx.compose.ui.geometry.Offset, with the offset as its packed Long value.

fun getX(offset: Long): Float = Offset(offset.packedX(), offset.packedY()).x

fun getY(offset: Long): Float = Offset(offset.packedX(), offset.packedY()).y

// An Offset packs x in the high 32 bits and y in the low 32 bits, as Floats.
private fun Long.packedX(): Float = Float.fromBits((this ushr 32).toInt())

private fun Long.packedY(): Float = Float.fromBits((this and 0xFFFFFFFFL).toInt())
