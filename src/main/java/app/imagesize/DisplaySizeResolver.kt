/*
 * Supplies a square target size whose two sides both equal the longer side of the screen in
 * pixels, read from the context's display metrics. Two resolvers are equal when they hold equal
 * contexts.
 */
package app.imagesize

import android.content.Context

class DisplaySizeResolver(
    private val context: Context,
) : SizeResolver {

    override suspend fun resolveSize(): SizePair {
        val displayMetrics = context.resources.displayMetrics
        // Taking the larger of width and height makes the result independent of orientation: 1080
        // by 2400 and 2400 by 1080 both give 2400 by 2400.
        val size = Pixels(Math.max(displayMetrics.widthPixels, displayMetrics.heightPixels))
        return SizePair(size, size)
    }

    override fun equals(other: Any?): Boolean {
      if (this === other) return true
        if (other is DisplaySizeResolver) {
            return context == other.context
        }

        return false
      
    }

    override fun hashCode(): Int {
        return context.hashCode()
    }
}
