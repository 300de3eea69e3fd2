/*
 * Holds a cached bitmap together with its extras, with value equality over both fields.
 */
package app.bundles

import android.graphics.Bitmap

class CacheValue(
    val bitmap: Bitmap,
    val extras: Map<*, *>
) {
    override fun equals(other: Any?): Boolean {
        if (this === other) {
            return true
        }
        if (other !is CacheValue) {
            return false
        }
        return bitmap == other.bitmap &&
                extras == other.extras
    }

    /**
     * Matches equals, so equal values share a hash code.
     */
    override fun hashCode(): Int {
        return 31 * bitmap.hashCode() + extras.hashCode()
    }

    override fun toString(): String {
        return "Value(bitmap=$bitmap, extras=$extras)"
    }
}
