@file:JvmName("GeometrySize")

package app.compat.calls

import androidx.compose.ui.geometry.Size

// Forwarders to androidx.compose.ui.geometry.Size (named apart from the layout SizeKt's
// forwarders in Size.kt), with the size as its packed Long value.

fun getWidth(size: Long): Float = Size(size.packedWidth(), size.packedHeight()).width

fun getHeight(size: Long): Float = Size(size.packedWidth(), size.packedHeight()).height

// A Size packs its width in the high 32 bits and its height in the low 32 bits, as Floats.
private fun Long.packedWidth(): Float = Float.fromBits((this ushr 32).toInt())

private fun Long.packedHeight(): Float = Float.fromBits((this and 0xFFFFFFFFL).toInt())
