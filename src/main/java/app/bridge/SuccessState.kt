/*
 * Success case of ImageState wrapping a BitmapPainter, with equality, hash and text form all
 * derived from that painter alone.
 */
package app.bridge

import androidx.compose.ui.graphics.painter.BitmapPainter

class SuccessState(
    val painter: BitmapPainter
) : ImageState() {
    override fun equals(other: Any?): Boolean {
        return this === other || (other is SuccessState && painter == other.painter)
    }

    override fun hashCode(): Int {
        return painter.hashCode()
    }

    override fun toString(): String {
        return "Success(painter=$painter)"
    }
}
