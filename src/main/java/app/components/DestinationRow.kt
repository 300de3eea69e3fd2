package app.components

import androidx.compose.runtime.Composable
import androidx.compose.runtime.CompositionLocalProvider
import androidx.compose.runtime.remember
import androidx.compose.ui.Modifier
import androidx.compose.ui.layout.LayoutCoordinates
import androidx.compose.ui.layout.onGloballyPositioned
import androidx.compose.ui.text.input.TextFieldValue
import app.taxi3.PlaceListItem
import app.taxi3.StopRowContent
import app.ui.StringResolver
import app.ui.components.zIndexItem
import reorder.DragDropState
import reorder.LocalReorderItemCoordinates

/**
 * One point of the where-to-go route list: the row of [item] at [index] of [count]
 * (app.taxi3.StopRowContent), drawn above its neighbours and moved while it is dragged. With more
 * than two points the rows are in edit mode (drag handles and remove buttons); the keyboard's done
 * action runs [onImeDone]; with [skipFocusRequest] the rows don't take the focus from
 * [focusedIndex].
 */
@Composable
fun DestinationRow(
    stringResolver: StringResolver,
    dragDropState: DragDropState,
    item: PlaceListItem,
    onTextChanged: (TextFieldValue) -> Unit,
    focusedIndex: Int,
    onImeDone: () -> Unit,
    onFocused: () -> Unit,
    index: Int,
    count: Int,
    onRemoveClick: () -> Unit,
    skipFocusRequest: Boolean,
) {
    // This row's layout as last placed in the list; the row's drag handle starts the drag from it.
    val itemCoordinates = remember { arrayOfNulls<LayoutCoordinates>(1) }
    val content = StopRowContent(
        count > 2,
        index,
        count,
        stringResolver,
        onRemoveClick,
        item,
        onTextChanged,
        dragDropState,
        focusedIndex,
        onFocused,
        onImeDone,
        skipFocusRequest,
    )
    CompositionLocalProvider(LocalReorderItemCoordinates provides { itemCoordinates[0] }) {
        zIndexItem(
            dragDropState,
            index,
            Modifier.onGloballyPositioned { itemCoordinates[0] = it },
        ) { scope, isDragging -> content(scope, isDragging) }
    }
}
