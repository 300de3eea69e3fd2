package reorder

import androidx.compose.foundation.gestures.detectDragGestures
import androidx.compose.runtime.compositionLocalOf
import androidx.compose.ui.Modifier
import androidx.compose.ui.composed
import androidx.compose.ui.input.pointer.pointerInput
import androidx.compose.ui.layout.LayoutCoordinates
import androidx.compose.ui.layout.positionInParent

/**
 * The layout of the list row being composed (its parent is the list), or null before it is
 * placed. A reorderable row provides it for the drag handles inside it.
 */
val LocalReorderItemCoordinates = compositionLocalOf<() -> LayoutCoordinates?> { { null } }

/**
 * Makes the element the drag handle of the list row [key] of [state]: dragging it drags the row,
 * and letting go drops it. The drag starts at the row's top edge in the list's layout, which lies
 * inside the row whether or not the list's top content padding is counted (it is smaller than a
 * row).
 */
fun Modifier.dragHandle(state: DragDropState, key: Any): Modifier = composed {
    val itemCoordinates = LocalReorderItemCoordinates.current
    this.pointerInput(state, key) {
        detectDragGestures(
            onDragStart = {
                val item = itemCoordinates()
                if (item != null && item.isAttached) {
                    state.onDragStart(item.positionInParent().y)
                }
            },
            onDragEnd = { state.onDragEnd() },
            onDragCancel = { state.onDragEnd() },
            onDrag = { change, dragAmount ->
                change.consume()
                state.onDrag(dragAmount.y)
            },
        )
    }
}
