/*
 * Maps values to positions. It looks up a value's position, giving NaN when the value is absent,
 * and finds the nearest anchor, either in both directions or on one side only. Equality follows
 * the map.
 */
package app.ui.components2

import kotlin.math.abs

public class MapDraggableAnchors<T>(anchors: Map<T, Float>) {
    private val anchors: Map<T, Float>

    init {
        this.anchors = anchors
    }

    public fun positionOf(value: T): Float =
        anchors[value] ?: Float.NaN

    public fun closestAnchor(pos: Float): T? =
        anchors.minByOrNull {
            abs(pos - it.value)
        }?.key

    public fun closestAnchor(
        position: Float,
        searchUpwards: Boolean,
    ): T? = anchors.minByOrNull {
        // With anchors at 0 and 100, position 40 and upward search, 0 scores infinity and 100
        // scores 60, so 100 wins; if every anchor scores infinity, the first entry is returned.
        val diffToAnchor = if (searchUpwards) it.value - position else position - it.value
        // Anchors on the wrong side of the position are never chosen
        if (diffToAnchor < 0) Float.POSITIVE_INFINITY else diffToAnchor
    }?.key

    /** @suppress */
    public override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other !is MapDraggableAnchors<*>) return false
        return anchors == other.anchors
    }

    /** @suppress */
    public override fun hashCode(): Int {
        return anchors.hashCode() * 31
    }

    /** @suppress */
    public override fun toString(): String {
        return "MapDraggableAnchors(${anchors})"
    }
}
