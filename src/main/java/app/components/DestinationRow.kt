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
import reorder.LocalReorderListCoordinates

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
    // The list's layout, as this row last saw its parent; the row's drag handle measures against it.
    val listCoordinates = remember { arrayOfNulls<LayoutCoordinates>(1) }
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
    CompositionLocalProvider(LocalReorderListCoordinates provides { listCoordinates[0] }) {
        zIndexItem(
            dragDropState,
            index,
            Modifier.onGloballyPositioned { listCoordinates[0] = it.parentLayoutCoordinates },
        ) { scope, isDragging -> content(scope, isDragging) }
    }
}
