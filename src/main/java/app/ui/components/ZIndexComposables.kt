/*
 * Wraps one list item of a drag-and-drop list in a Column that is lifted and shifted while it
 * moves. zIndexItem compares its index with DragDropState's dragging and dragged indexes and
 * applies the matching offset.
 */
package app.ui.components

import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.ColumnScope
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.graphicsLayer
import androidx.compose.ui.zIndex

import reorder.DragDropState

@Composable
fun zIndexItem(
    state: DragDropState,
    index: Int,
    modifier: Modifier = Modifier,
    content: @Composable (ColumnScope, Boolean) -> Unit,
) {
    val isDragging = index == state.draggingItemIndex.value
    val isDragged = index == state.draggedItemIndex.value

    // The moving item is drawn above its neighbours
    val itemModifier = run {
        // If the index matches both values, the dragging case wins because it is checked first.
        when {
            // zIndex 1f draws above default-zero siblings, and graphicsLayer translation moves the
            // drawing without re-running layout.
            isDragging -> modifier.zIndex(1f).graphicsLayer {
                translationY = state.draggingItemOffset
            }
            isDragged -> modifier.zIndex(1f).graphicsLayer {
                translationY = state.draggedItemOffset
            }
            else -> modifier
        }

    }

    // content receives only isDragging, not isDragged.
    Column(
        modifier = itemModifier,
        horizontalAlignment = Alignment.Start,
    ) { content(this, isDragging) }
}
