/*
 * Lays out the route sheet as a vertical stack: a draggable list of route points sized to its
 * content, a scrollable suggestion area that takes the leftover height, and a choose-on-map row at
 * the bottom. Each row and suggestion wraps the caller's handlers so that they receive that item's
 * index or suggestion. The suggestion area is measured after layout. Once it is 80 dp or less, it
 * is pinned at 80 dp instead of being weighted. Scrolling the suggestions past a small threshold
 * hides the soft keyboard, and the outer ShadowOverlay gets whether the points list can scroll
 * backward.
 */
package app.taxi3

import android.os.Build
import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.BoxWithConstraints
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.heightIn
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.lazy.LazyColumn
import androidx.compose.foundation.lazy.itemsIndexed
import androidx.compose.foundation.lazy.rememberLazyListState
import androidx.compose.foundation.rememberScrollState
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.foundation.verticalScroll
import androidx.compose.material3.HorizontalDivider
import androidx.compose.material3.Icon
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.key
import androidx.compose.runtime.mutableIntStateOf
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.snapshots.SnapshotStateList
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.draw.shadow
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.layout.onSizeChanged
import androidx.compose.ui.platform.LocalDensity
import androidx.compose.ui.platform.SoftwareKeyboardController
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.text.input.TextFieldValue
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import app.components.DestinationRow
import app.ui.components.LoadingIndicator
import app.ui.StringResolver as Translations
import app.ui.modifier.appClickable as clickableItem
import app.modifiers.sheetShadow
import app.overlay.ShadowOverlay
import app.reorder.rememberDragDropState
import app.ui.util.translate
import app.theme.LocalAppColors as LocalBrandColors
import app.theme2.Palette
import tormevan.rider.data.taxi.PlaceSuggestion

/**
 * Нижний лист выбора маршрута.
 * Внутри:
 *  - Список точек маршрута с перетаскиванием
 *  - Список suggestions (или индикатор загрузки)
 *  - Кнопка «Выбрать на карте»
 */
@Composable
fun DestinationSheet(
    points: SnapshotStateList<PlaceListItem>,
    onMove: (Int, Int) -> Unit,
    translations: Translations,
    onTextChange: (Int, TextFieldValue) -> Unit,
    focusedIndex: Int,
    onAddStop: () -> Unit,
    onFocus: (Int) -> Unit,
    onRemoveItem: (Int) -> Unit,
    showAddButton: Boolean,
    onChooseOnMap: () -> Unit,
    isLoading: Boolean,
    isSearching: Boolean,
    suggestions: List<PlaceSuggestion>,
    keyboardController: SoftwareKeyboardController?,
    onSuggestionClick: (PlaceSuggestion) -> Unit,
    modifier: Modifier = Modifier,
) {
    // BoxWithConstraints supplies maxHeight, which bounds the points list, and stacks the final
    // ShadowOverlay on top of the column.
    BoxWithConstraints(modifier = modifier) {
        // Состояние списка пересоздаётся при изменении количества точек
        val listState = key(points.size) { rememberLazyListState() }
        val sheetMaxHeight = maxHeight

        Column {
            val minContentHeight = 80.dp
            // This is the 80 dp floor in pixels, compared against the measured suggestion area
            // below.
            val minContentHeightPx = with(LocalDensity.current) { minContentHeight.roundToPx() }
            // This height is reserved for the choose-on-map row and is also that row's minimum
            // height.
            val mapButtonHeight = 57.dp

            // Высота списка точек: по содержимому, но не больше свободного места
            val listHeight = remember(sheetMaxHeight, points.size) {
                // Each point counts as 44 dp, with 4 dp gaps between points and 42 dp for the 24 +
                // 18 dp content padding; for example, 3 points give 132 + 8 + 42 = 182 dp.
                val itemsHeight = 44.dp * points.size
                val contentHeight = 4.dp * (points.size - 1) + itemsHeight + 42.dp
                val reservedHeight = minContentHeight + mapButtonHeight
                // If the content plus the 137 dp reserved below reaches the sheet's max height,
                // the list is capped; with a 500 dp max, 182 + 137 = 319 keeps 182 dp, while a 300
                // dp max gives 300 - 137 = 163 dp.
                val height = if (contentHeight + reservedHeight >= sheetMaxHeight) {
                    sheetMaxHeight - reservedHeight
                } else {
                    contentHeight
                }
                // The extra 2 dp is added in both branches, so a capped list takes sheetMaxHeight
                // minus 135 dp.
                height + 2.dp
            }

            // This lambda is remembered per onMove, so the drag-drop state gets the same lambda as
            // long as the handler is unchanged.
            val onMoveItem = remember(onMove) { { from: Int, to: Int -> onMove(from, to) } }
            // The drag-drop state is built from the same listState and the current point count.
            val dragDropState = rememberDragDropState(listState, points.size, onMoveItem)

            LazyColumn(
                modifier = Modifier.height(listHeight),
                state = listState,
                contentPadding = PaddingValues(top = 24.dp, bottom = 18.dp),
                verticalArrangement = Arrangement.spacedBy(4.dp),
            ) {
                itemsIndexed(points) { index, point ->
                    val onPointTextChange = remember(onTextChange, index) {
                        { text: TextFieldValue -> onTextChange(index, text) }
                    }
                    val onPointFocus = remember(onFocus, index) { { onFocus(index) } }
                    val onPointRemove = remember(onRemoveItem, index) { { onRemoveItem(index) } }
                    // Arguments are passed by position, so their order must match DestinationRow's
                    // parameter list.
                    DestinationRow(
                        translations,
                        dragDropState,
                        point,
                        onPointTextChange,
                        focusedIndex,
                        onAddStop,
                        onPointFocus,
                        index,
                        points.size,
                        onPointRemove,
                        showAddButton,
                    )
                }
            }

            // Измеренная высота области подсказок в пикселях
            val contentHeightPx = remember(sheetMaxHeight, points.size) { mutableIntStateOf(Int.MAX_VALUE) }
            val scrollState = rememberScrollState()

            Box(
                modifier = Modifier
                    .background(Color.White)
                    .then(
                        if (contentHeightPx.intValue <= minContentHeightPx) {
                            Modifier.height(minContentHeight)
                        } else {
                            Modifier.weight(1f)
                        }
                    )
                    .onSizeChanged { contentHeightPx.intValue = it.height }
            ) {
                Column(
                    modifier = Modifier
                        .fillMaxSize()
                        .verticalScroll(scrollState)
                ) {
                    // Suggestions appear only when the sheet is neither loading nor searching;
                    // otherwise the loading indicator takes their place.
                    if (!isLoading && !isSearching) {
                        suggestions.forEachIndexed { index, suggestion ->
                            val onItemClick = remember(onSuggestionClick, suggestion) {
                                { onSuggestionClick(suggestion) }
                            }
                            Column(
                                modifier = Modifier
                                    .padding(start = 8.dp, end = 8.dp)
                                    .clip(RoundedCornerShape(16.dp))
                                    .clickableItem(onClick = onItemClick)
                                    .heightIn(min = 58.dp)
                                    .padding(start = 16.dp, top = 10.dp, end = 16.dp)
                                    .fillMaxWidth()
                            ) {
                                Text(
                                    text = suggestion.title,
                                    color = Palette.TextPrimary,
                                    fontSize = 15.sp,
                                    fontWeight = FontWeight.Medium,
                                    lineHeight = 20.sp,
                                    maxLines = 2,
                                )
                                Text(
                                    text = suggestion.subtitle,
                                    color = Palette.TextSecondary,
                                    fontSize = 12.sp,
                                    fontWeight = FontWeight.Medium,
                                    lineHeight = 17.sp,
                                    maxLines = 2,
                                )
                                Spacer(Modifier.height(10.dp))
                                // Разделитель между подсказками, кроме последней
                                if (index < suggestions.size - 1) {
                                    HorizontalDivider(color = Palette.Divider)
                                }
                            }
                        }
                        // Padding on an empty Spacer gives it 8 dp of height below the last
                        // suggestion.
                        Spacer(Modifier.padding(bottom = 8.dp))

                        // This state is declared inside the non-loading branch, so it and both
                        // effects leave composition while loading or searching and start again
                        // from false.
                        val isScrolled = remember { mutableStateOf(false) }
                        val scrollThresholdPx = with(LocalDensity.current) { 4.dp.roundToPx() }
                        // The effect restarts on every scroll offset change and sets isScrolled
                        // once the offset exceeds 4 dp in pixels.
                        LaunchedEffect(isScrolled.value, scrollState.value, scrollThresholdPx) {
                            isScrolled.value = scrollState.value > scrollThresholdPx
                        }
                        // При прокрутке подсказок скрываем клавиатуру
                        LaunchedEffect(isScrolled.value) {
                            // This effect is keyed on isScrolled alone, so the keyboard is hidden
                            // once each time the threshold is crossed, not on every scroll step.
                            if (isScrolled.value) {
                                keyboardController?.hide()
                            }
                        }
                    } else {
                        LoadingIndicator()
                    }
                }
                // It is drawn last inside the Box, so it sits above the suggestion content.
                ShadowOverlay(true)
            }

            // The choice depends only on the device API level, with 28 as the cutoff.
            val shadowModifier = if (Build.VERSION.SDK_INT < 28) {
                Modifier.shadow(10.dp, RoundedCornerShape(topStart = 18.dp, topEnd = 18.dp))
            } else {
                sheetShadow(14)
            }
            // This lambda is remembered per onChooseOnMap, so the row gets the same click lambda
            // while the handler is unchanged.
            val onChooseOnMapClick = remember(onChooseOnMap) { { onChooseOnMap() } }

            // The shadow modifier comes first in the chain, outside the background, click area and
            // padding.
            Row(
                modifier = shadowModifier
                    .fillMaxWidth()
                    .background(Color.White)
                    .clickableItem(onClick = onChooseOnMapClick)
                    .padding(start = 24.dp, end = 24.dp)
                    .heightIn(min = mapButtonHeight),
                horizontalArrangement = Arrangement.Center,
                verticalAlignment = Alignment.CenterVertically,
            ) {
                Icon(
                    painter = painterResource(id = 2131231395),
                    contentDescription = null,
                    modifier = Modifier
                        .padding(end = 15.dp)
                        .height(27.dp),
                    tint = LocalBrandColors.current.accent,
                )
                Text(
                    text = translate(translations, "taxi.choose.destination.choose.on.map"),
                    modifier = Modifier.padding(top = 8.dp, bottom = 8.dp),
                    color = Palette.ButtonText,
                    fontSize = 16.sp,
                    fontWeight = FontWeight.Medium,
                    lineHeight = 21.sp,
                    maxLines = 1,
                )
            }
        }
        // It receives whether the points list is scrolled away from its top, and because it
        // follows the Column in the Box, it is drawn above it.
        ShadowOverlay(listState.canScrollBackward)
    }
}
