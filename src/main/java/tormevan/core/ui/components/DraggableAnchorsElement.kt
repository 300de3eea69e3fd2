/*
 * Builds and refreshes a DraggableAnchorsNode from an anchor set and a positional threshold, and
 * always sets vertical orientation. Compose calls create once. It then calls update whenever a new
 * element compares unequal to the previous one, so equals decides when the node's fields are
 * rewritten.
 */
package tormevan.core.ui.components

import androidx.compose.foundation.gestures.Orientation
import androidx.compose.ui.node.ModifierNodeElement

import ph.d_2

import widgets.DraggableAnchors
import widgets.DraggableAnchorsNode

/**
 * Represents a [androidx.compose.ui.Modifier.Node] element for [DraggableAnchorsNode]
 * @param [anchors] Anchors
 * @param [positionalThreshold] Threshold to position
 */
private class DraggableAnchorsElement<T>(
    val anchors: DraggableAnchors<T>,
    val positionalThreshold: d_2,
) : ModifierNodeElement<DraggableAnchorsNode<T>>() {
    override fun create(): DraggableAnchorsNode<T> {
        val node = DraggableAnchorsNode<T>()
        node.anchors = anchors
        node.positionalThreshold = positionalThreshold
        node.orientation = Orientation.Vertical
        return node
    }

    /**
     * Reassigns every field that create sets, so a reused node ends up in the same state as a
     * fresh one.
     */
    override fun update(node: DraggableAnchorsNode<T>) {
        node.anchors = anchors
        node.positionalThreshold = positionalThreshold
        node.orientation = Orientation.Vertical
    }

    override fun hashCode(): Int {
        var result = anchors.hashCode()
        result = 31 * result + positionalThreshold.hashCode()
        result = 31 * result + Orientation.Vertical.hashCode()
        return result
    }

    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if(other !is DraggableAnchorsElement<*>) return false
        if(anchors != other.anchors) return false
        // The threshold is compared by reference identity, so an equal but separate threshold
        // instance still counts as a change and triggers update.
        if(positionalThreshold !== other.positionalThreshold) return false
        return true
    }
}
