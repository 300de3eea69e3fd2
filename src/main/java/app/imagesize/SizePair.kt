/*
 * Holds a width and a height; UNSET has both set to Dimensions.UNDEFINED.
 */
package app.imagesize

data class SizePair(
    val width: ItemSize,
    val height: ItemSize,
) {

    override fun toString(): String = "Size(width=$width, height=$height)"

     companion object {
        val UNSET = SizePair(Dimensions.UNDEFINED, Dimensions.UNDEFINED)
    }
}
