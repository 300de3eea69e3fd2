package reorder

import androidx.compose.foundation.gestures.detectDragGestures
import androidx.compose.runtime.compositionLocalOf
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.setValue
import androidx.compose.ui.Modifier
import androidx.compose.ui.composed
import androidx.compose.ui.input.pointer.pointerInput
import androidx.compose.ui.layout.LayoutCoordinates
import androidx.compose.ui.layout.onGloballyPositioned

/**
 * The layout of the list whose rows are being composed, as a row sees it (the row's parent); a
 * drag handle inside a row measures its touch against it. A reorderable row provides it.
 */
val LocalReorderListCoordinates = compositionLocalOf<() -> LayoutCoordinates?> { { null } }

/**
 * Makes the element the drag handle of the list row [key] of [state]: dragging it drags the row
 * (the touch point, taken into the list's layout, picks the row), and letting go drops it.
 */
fun Modifier.dragHandle(state: DragDropState, key: Any): Modifier = composed {
    val listCoordinates = LocalReorderListCoordinates.current
    var handleCoordinates by remember { mutableStateOf<LayoutCoordinates?>(null) }
    this
        .onGloballyPositioned { handleCoordinates = it }
        .pointerInput(state, key) {
            detectDragGestures(
                onDragStart = { offset ->
                    val list = listCoordinates()
                    val handle = handleCoordinates
                    val y = if (list != null && handle != null && handle.isAttached && list.isAttached) {
                        list.localPositionOf(handle, offset).y
                    } else {
                        offset.y
                    }
                    state.onDragStart(y)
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
