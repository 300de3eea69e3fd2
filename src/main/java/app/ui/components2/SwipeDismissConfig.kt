package app.ui.components2

import androidx.compose.foundation.layout.RowScope
import androidx.compose.material3.SwipeToDismissBoxState
import androidx.compose.runtime.Composable

/**
 * Swipe-to-dismiss state paired with the background drawn behind a swiped item.
 *
 * @property swipeToDismissBoxState state tracking the swipe position
 * @property background content rendered behind the item while it is swiped
 */
data class SwipeDismissConfig(
    val swipeToDismissBoxState: SwipeToDismissBoxState,
    val background: @Composable RowScope.() -> Unit
) {
    /**
     * Prints the name SwipeToDismiss rather than the class name, so log output reads as
     * SwipeToDismiss(...) and not as SwipeDismissConfig(...).
     */
    override fun toString(): String =
        "SwipeToDismiss(swipeToDismissBoxState=" + swipeToDismissBoxState + ", background=" + background + ")"
}
