package app.imagesize

/**
 * One side of a [SizePair]: a number of pixels, or undefined when the side is not constrained.
 */
sealed interface ItemSize

/**
 * A side of [px] pixels; [px] is never negative.
 */
data class Pixels(val px: Int) : ItemSize {
    init {
        require(px >= 0) { "px must be >= 0." }
    }

    override fun toString(): String = px.toString()
}

/**
 * A side that has no constraint.
 */
data object UndefinedSize : ItemSize {
    override fun toString(): String = "Dimension.Undefined"
}

object Dimensions {
    @JvmField
    val UNDEFINED: ItemSize = UndefinedSize
}
