package reorder

import androidx.compose.animation.core.Animatable
import androidx.compose.foundation.lazy.LazyListItemInfo
import androidx.compose.foundation.lazy.LazyListState
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableFloatStateOf
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.setValue
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.launch

/**
 * Drag-to-reorder state of a lazy list. While an item is dragged, [draggingItemIndex] is its
 * current index and [draggingItemOffset] how far it is drawn from its place; once it is dropped,
 * [draggedItemIndex] and [draggedItemOffset] animate it back into its slot. [onMove] is called
 * each time the dragged item passes another one.
 */
class DragDropState(
    private val listState: LazyListState,
    private val scope: CoroutineScope,
    private val onMove: (from: Int, to: Int) -> Unit,
) {
    val draggingItemIndex: MutableState<Int?> = mutableStateOf(null)
    val draggedItemIndex: MutableState<Int?> = mutableStateOf(null)

    private var draggingDelta by mutableFloatStateOf(0f)
    private var draggingStartOffset = 0
    private val droppedOffset = Animatable(0f)

    private val draggingItemInfo: LazyListItemInfo?
        get() = draggingItemIndex.value?.let { index ->
            listState.layoutInfo.visibleItemsInfo.firstOrNull { it.index == index }
        }

    val draggingItemOffset: Float
        get() = draggingItemInfo?.let { draggingStartOffset + draggingDelta - it.offset } ?: 0f

    val draggedItemOffset: Float
        get() = droppedOffset.value

    /** Starts dragging the item under [offsetY], a position inside the list. */
    fun onDragStart(offsetY: Float) {
        val item = listState.layoutInfo.visibleItemsInfo.firstOrNull {
            offsetY.toInt() in it.offset..(it.offset + it.size)
        } ?: return
        draggingItemIndex.value = item.index
        draggingStartOffset = item.offset
    }

    /** Moves the dragged item by [deltaY] and swaps it with the item it passes the middle of. */
    fun onDrag(deltaY: Float) {
        draggingDelta += deltaY
        val current = draggingItemInfo ?: return
        val start = draggingStartOffset + draggingDelta
        val middle = start + current.size / 2f
        val target = listState.layoutInfo.visibleItemsInfo.firstOrNull {
            middle.toInt() in it.offset..(it.offset + it.size) && it.index != current.index
        } ?: return
        onMove(current.index, target.index)
        draggingItemIndex.value = target.index
    }

    /** Drops the dragged item and lets it slide back into its slot. */
    fun onDragEnd() {
        val index = draggingItemIndex.value
        if (index != null) {
            val startOffset = draggingItemOffset
            draggedItemIndex.value = index
            scope.launch {
                droppedOffset.snapTo(startOffset)
                droppedOffset.animateTo(0f)
                draggedItemIndex.value = null
            }
        }
        draggingDelta = 0f
        draggingStartOffset = 0
        draggingItemIndex.value = null
    }
}
