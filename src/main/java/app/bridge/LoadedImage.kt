/*
 * Pairs a decoded Bitmap with a content type resolved from its type string, and gives the pair
 * value-based equality over both.
 */
package app.bridge

import android.graphics.Bitmap

class LoadedImage(
    type: String,
    val bitmap: Bitmap
) {
    /**
     * Matches the string against KnownContentType.all by value, and the first match wins; an
     * unmatched string is kept as UnknownContentType rather than dropped.
     */
    val contentType: ContentType  =
        KnownContentType.all.firstOrNull {
            it.value == type
        } ?: UnknownContentType(type)

    override fun equals(other: Any?): Boolean {
        return when {
            this === other -> true
            other !is LoadedImage -> false
            contentType != other.contentType -> false
            bitmap != other.bitmap -> false
            else -> true
        }
    }

    override fun hashCode(): Int {
        var result = contentType.hashCode()
        // Hashes the same two fields that equals compares, so equal images always produce equal
        // hashes.
        result = 31 * result + bitmap.hashCode()
        return result
    }

    override fun toString(): String {
        return "LoadedImage(contentType=$contentType, bitmap=$bitmap)"
    }
}
