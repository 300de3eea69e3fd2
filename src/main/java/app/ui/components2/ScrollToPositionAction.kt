package app.ui.components2

import kotlinx.coroutines.CoroutineScope
import lazylist.ListPosition

/**
 * Scrolls the list to [index], keeping the current scroll offset,
 * then reports both positions to the controller.
 */
class ScrollToPositionAction(
    val controller: FlowHolder,
    val index: Int?,
    val fromPosition: ListPosition,
    val toPosition: ListPosition
) : suspend (CoroutineScope) -> Unit {

    /**
     * Reading the offset before the jump keeps the same pixel offset inside the target item, so
     * the view does not snap to that item's top edge.
     */
    override suspend fun invoke(scope: CoroutineScope) {
        val listState = controller.listState
        // index must be non-null here; a null index throws NullPointerException before any
        // scrolling happens.
        val intValue = index!!
        val offset = controller.listState.firstVisibleItemScrollOffset
        listState.scrollToItem(intValue, offset)
        val onScrolled = controller.onScrolled
        // Called only after scrollToItem returns, so the controller sees the list already at the
        // new position.
        onScrolled.invoke(fromPosition.value, toPosition.value)
    }
}
