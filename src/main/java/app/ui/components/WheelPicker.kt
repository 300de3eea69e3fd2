package app.ui.components

import androidx.compose.foundation.gestures.snapping.SnapPosition
import androidx.compose.foundation.gestures.snapping.rememberSnapFlingBehavior
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.lazy.LazyColumn
import androidx.compose.foundation.lazy.itemsIndexed
import androidx.compose.foundation.lazy.rememberLazyListState
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.derivedStateOf
import androidx.compose.runtime.getValue
import androidx.compose.runtime.remember
import androidx.compose.runtime.rememberUpdatedState
import androidx.compose.runtime.snapshotFlow
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.unit.TextUnit
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import app.theme2.Palette
import kotlinx.coroutines.flow.distinctUntilChanged
import kotlinx.coroutines.flow.filter

/** The height of one row of a [WheelPicker]; the row in the middle is the selected one. */
private val WheelRowHeight = 35.dp

/**
 * A vertical wheel of [items], [visibleItemsCount] rows high, that
 * snaps the row under its middle into place. The middle row is the selected item: it is shown in
 * [selectedFontSize], the others in [fontSize] and faded, and once the wheel comes to rest on a
 * row other than [selectedItem], [onItemSelected] gets that row's item. The wheel starts on
 * [selectedItem]. Each row shows [itemLabel] of its item, placed by [itemAlignment] within
 * [contentPadding]; [itemKey] keys the rows. With [loop] the rows repeat [itemLimit] times over,
 * so that the wheel can be turned on past either end. A wheel that isn't [enabled] doesn't turn.
 */
@Composable
fun <T> WheelPicker(
    modifier: Modifier = Modifier,
    itemLabel: (T) -> String,
    selectedItem: T?,
    items: List<T>,
    itemKey: ((T) -> Any)? = null,
    onItemSelected: (T) -> Unit,
    itemAlignment: Alignment = Alignment.Center,
    contentPadding: PaddingValues = PaddingValues(),
    itemLimit: Int = items.size,
    visibleItemsCount: Int = 5,
    loop: Boolean = false,
    fontWeight: FontWeight = FontWeight.Normal,
    fontSize: TextUnit = 16.sp,
    selectedFontSize: TextUnit = fontSize,
    letterSpacing: TextUnit = TextUnit.Unspecified,
    enabled: Boolean = true,
) {
    val offered = items
    if (offered.isEmpty()) {
        Box(modifier.height(WheelRowHeight * visibleItemsCount))
        return
    }
    // A looping wheel holds the items [itemLimit] times over and starts in the middle copy.
    val copies = if (loop) itemLimit.coerceAtLeast(1) else 1
    val rowCount = offered.size * copies
    val firstCopy = (copies / 2) * offered.size
    val startIndex = firstCopy + offered.indexOf(selectedItem).coerceAtLeast(0)
    val listState = rememberLazyListState(initialFirstVisibleItemIndex = startIndex)
    val flingBehavior = rememberSnapFlingBehavior(listState, SnapPosition.Center)
    // The rows above and below the middle one are padding, so that the first and the last item
    // can reach the middle.
    val edgeRows = visibleItemsCount / 2
    val middleIndex by remember(listState) {
        derivedStateOf {
            val offset = listState.firstVisibleItemScrollOffset
            val rowPx = listState.layoutInfo.visibleItemsInfo.firstOrNull()?.size ?: 0
            listState.firstVisibleItemIndex + if (rowPx > 0 && offset > rowPx / 2) 1 else 0
        }
    }
    val currentItems by rememberUpdatedState(offered)
    val currentSelected by rememberUpdatedState(selectedItem)
    val currentOnItemSelected by rememberUpdatedState(onItemSelected)
    LaunchedEffect(listState) {
        snapshotFlow { listState.isScrollInProgress }
            .distinctUntilChanged()
            .filter { inProgress -> !inProgress }
            .collect {
                val item = currentItems[middleIndex.coerceIn(0, rowCount - 1) % currentItems.size]
                if (item != currentSelected) {
                    currentOnItemSelected(item)
                }
            }
    }
    LazyColumn(
        modifier = modifier.height(WheelRowHeight * visibleItemsCount),
        state = listState,
        contentPadding = PaddingValues(vertical = WheelRowHeight * edgeRows),
        flingBehavior = flingBehavior,
        userScrollEnabled = enabled,
    ) {
        val rows = if (copies == 1) offered else List(rowCount) { offered[it % offered.size] }
        itemsIndexed(
            items = rows,
            key = if (itemKey != null && copies == 1) { _, item -> itemKey(item) } else null,
        ) { index, item ->
            val selected = index == middleIndex
            Box(
                modifier = Modifier
                    .fillMaxWidth()
                    .height(WheelRowHeight)
                    .padding(contentPadding),
                contentAlignment = itemAlignment,
            ) {
                Text(
                    text = itemLabel(item),
                    color = if (selected) Palette.textPrimary else Palette.textPrimary.copy(alpha = 0.4f),
                    fontSize = if (selected) selectedFontSize else fontSize,
                    fontWeight = fontWeight,
                    letterSpacing = letterSpacing,
                    maxLines = 1,
                )
            }
        }
    }
}
