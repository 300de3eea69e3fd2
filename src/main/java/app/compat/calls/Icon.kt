/*
 * Lets callers with a packed Long tint draw material3 icons from a painter, a vector or a bitmap;
 * each overload turns the tint into a Color and passes the other three arguments through in the
 * same order.
 */
@file:JvmName("Icon")

package app.compat.calls

import androidx.compose.material3.LocalContentColor
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.ImageBitmap
import androidx.compose.ui.graphics.painter.Painter
import androidx.compose.ui.graphics.vector.ImageVector
import androidx.compose.material3.Icon as LibraryIcon

// Forwarders to androidx.compose.material3.IconKt.Icon, with the tint as its packed Long value.

@Composable
fun Icon(
    painter: Painter,
    contentDescription: String?,
    modifier: Modifier = Modifier,
    tint: Long = LocalContentColor.current.value.toLong(),
) {
    // The Long's bits become the color value unchanged, so the default read from LocalContentColor
    // reaches the library as the same color.
    LibraryIcon(painter, contentDescription, modifier, Color(tint.toULong()))
}

@Composable
fun Icon(
    imageVector: ImageVector,
    contentDescription: String?,
    modifier: Modifier = Modifier,
    tint: Long = LocalContentColor.current.value.toLong(),
) {
    LibraryIcon(imageVector, contentDescription, modifier, Color(tint.toULong()))
}

@Composable
fun Icon(
    bitmap: ImageBitmap,
    contentDescription: String?,
    modifier: Modifier = Modifier,
    tint: Long = LocalContentColor.current.value.toLong(),
) {
    LibraryIcon(bitmap, contentDescription, modifier, Color(tint.toULong()))
}
