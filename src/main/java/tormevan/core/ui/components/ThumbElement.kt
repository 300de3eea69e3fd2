/*
 * Supplies a ThumbNode with its interaction source and checked state. create starts both offsets
 * as NaN, which update treats as not yet known. update copies the new state and calls f_2.n on the
 * node when checked flips. It builds each animatable only once its offset holds a real number.
 */
package tormevan.core.ui.components

import androidx.compose.foundation.interaction.MutableInteractionSource
import androidx.compose.ui.node.ModifierNodeElement

import b0.e_2

import ui.layout.f_2

import widgets.ThumbNode

/**
 * Represents thumb modifier element
 * @param [interactionSource] Interaction provider
 * @param [checked] User selection
 *
 * */
internal class ThumbElement(
    val interactionSource: MutableInteractionSource, val checked : Boolean
) : ModifierNodeElement<ThumbNode>() {
    override fun create(): ThumbNode {
        val node = ThumbNode()
        node.interactionSource = interactionSource
        node.checked = checked
        node.uncheckedOffset = Float.NaN
        node.checkedOffset = Float.NaN
        return node
    }

    override fun hashCode(): Int {
        var result = interactionSource.hashCode()
        result = 31 * result + checked.hashCode()
        return result
    }

    override fun update(node: ThumbNode) {
        node.interactionSource = interactionSource
        val oldState = node.checked
        val newState = checked
        // Only a real change of checked reaches f_2.n, so repeated updates with the same value
        // skip it.
        if(oldState != newState) {
            f_2.n(node)
        }
        node.checked = newState

        // The animatable is created lazily and only once. After the node sets checkedOffset, e.g.
        // to 4f, the first update that finds a null animatable wraps that value.
        if((node.checkedAnimatable == null) &&
            (!node.checkedOffset.isNaN())){
           node.checkedAnimatable = e_2.a(node.checkedOffset)
        }

        if((node.uncheckedAnimatable == null) &&
            (!node.uncheckedOffset.isNaN())){
            node.uncheckedAnimatable = e_2.a(node.uncheckedOffset)
        }
    }

    /**
     * Equality uses the same two fields as hashCode, so an element with an unchanged source and
     * state does not trigger update.
     */
    override fun equals(other: Any?): Boolean {
        if(this === other) return true
        if(other !is ThumbElement) return false
        if(interactionSource != other.interactionSource) return false
        if(checked != other.checked) return false
        return true
    }

    override fun toString(): String {
        return "ThumbElement(interactionSource=$interactionSource, checked=$checked)"
    }
}
