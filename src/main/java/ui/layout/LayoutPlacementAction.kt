/*
 * Places the node's outer placeable at the stored offset. For a root placement it uses the parent
 * layer's scope, otherwise the parent's delegate's scope, and falls back to the owner's
 * ComposeViewHolder scope when that is null.
 */
package ui.layout

import ui.placement.LayoutPlacementScope
import ui.platform.ComposeViewHolder

class LayoutPlacementAction(
    private val layoutNode: NodeLayoutDelegate,
    private val scope: NodeOwner,
    private val offset: Long
) : Function0<Unit> {
    override fun invoke() {
        val s: LayoutPlacementScope = (if (NodeChecks.isRootPlacement(layoutNode.node)) {
            layoutNode.outerLayer().parentLayer?.placementScope
        } else {
            layoutNode.outerLayer().parentLayer?.delegatePlaceable()?.placementScope
        }) ?: (scope as ComposeViewHolder).placementScope
        LayoutPlacementScope.place(s, layoutNode.outerLayer().delegatePlaceable(), offset)
    }
}
