package app.reorder

import androidx.compose.foundation.lazy.LazyListState
import androidx.compose.runtime.Composable
import androidx.compose.runtime.remember
import androidx.compose.runtime.rememberCoroutineScope
import reorder.DragDropState

/**
 * The drag-to-reorder state of [listState]'s list of [itemCount] items, which calls [onMove] each
 * time the dragged item passes another one. A new state is made when the list, the count or the
 * callback changes.
 */
@Composable
fun rememberDragDropState(
    listState: LazyListState,
    itemCount: Int,
    onMove: (Int, Int) -> Unit,
): DragDropState {
    val scope = rememberCoroutineScope()
    return remember(listState, itemCount, onMove) { DragDropState(listState, scope, onMove) }
}
