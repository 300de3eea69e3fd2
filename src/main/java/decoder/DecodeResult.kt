/*
 * Pairs a decoded drawable with its isSampled flag and gives the pair value equality, so two
 * results are equal when both fields match.
 */
package decoder

import android.graphics.drawable.Drawable

class DecodeResult(
    val drawable: Drawable,
    val isSampled: Boolean
) {
    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        return other is DecodeResult && drawable == other.drawable && isSampled == other.isSampled
    }

    override fun hashCode(): Int = drawable.hashCode() * 31 + isSampled.hashCode()
}
