/*
 * Returns the fixed size given at construction; two instances are equal when their sizes are
 * equal.
 */
package app.imagesize

class SizeDefault(
    private val size: SizePair
) : SizeResolver {
    override suspend fun resolveSize() = size

    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other is SizeDefault) {
            return size == other.size
        }

        return false
    }

    override fun hashCode(): Int {
        return size.hashCode()
    }
}
