package app.ui.sheet

import androidx.compose.animation.core.Animatable
import androidx.compose.foundation.background
import androidx.compose.foundation.gestures.detectHorizontalDragGestures
import androidx.compose.foundation.gestures.detectTapGestures
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.BoxWithConstraints
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.offset
import androidx.compose.runtime.Composable
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.rememberCoroutineScope
import androidx.compose.runtime.saveable.Saver
import androidx.compose.runtime.saveable.rememberSaveable
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.input.pointer.pointerInput
import androidx.compose.ui.unit.IntOffset
import kotlinx.coroutines.launch
import kotlin.math.roundToInt

/** Where a [SheetLayout]'s sheet stands: hidden at the start edge or shown over the content. */
enum class SheetValue { Closed, Open }

/**
 * The sheet's position: [currentValue] is where it last settled, [targetValue] where it is
 * heading while it moves; [fraction] is how far it is shown (0 closed, 1 open).
 */
class SheetSwipeState(initialValue: SheetValue) {
    val currentValue: MutableState<SheetValue> = mutableStateOf(initialValue)
    val targetValue: MutableState<SheetValue> = mutableStateOf(initialValue)
    val fraction = Animatable(if (initialValue == SheetValue.Open) 1f else 0f)

    /** Moves the sheet to [value]; it settles there when the move ends. */
    suspend fun animateTo(value: SheetValue) {
        targetValue.value = value
        fraction.animateTo(if (value == SheetValue.Open) 1f else 0f)
        currentValue.value = value
    }
}

/** The state of a [SheetLayout]: its sheet's position, and opening and closing it. */
class SheetLayoutState(initialValue: SheetValue) {
    val swipeState = SheetSwipeState(initialValue)

    suspend fun open() = swipeState.animateTo(SheetValue.Open)

    suspend fun close() = swipeState.animateTo(SheetValue.Closed)
}

/**
 * A [SheetLayoutState], closed at first, that keeps where its sheet last settled across the
 * activity's recreation (the phone turned) through [rememberSaveable].
 */
@Composable
fun rememberSheetLayoutState(initialValue: SheetValue = SheetValue.Closed): SheetLayoutState =
    rememberSaveable(
        saver = Saver<SheetLayoutState, SheetValue>(
            save = { it.swipeState.currentValue.value },
            restore = { SheetLayoutState(it) },
        ),
    ) {
        SheetLayoutState(initialValue)
    }

/**
 * [content] with a side sheet over it: [sheetContent] slides in from the start edge as [state]
 * opens it. While [scrimVisible], the content is covered with [scrimColor] in the measure that the
 * sheet is shown, and a tap on it closes the sheet. With [gesturesEnabled], a swipe towards the
 * start edge closes the sheet too.
 */
@Composable
fun SheetLayout(
    sheetContent: @Composable () -> Unit,
    modifier: Modifier?,
    state: SheetLayoutState,
    gesturesEnabled: Boolean,
    scrimColor: Color,
    scrimVisible: Boolean,
    content: @Composable () -> Unit,
) {
    val scope = rememberCoroutineScope()
    val fraction = state.swipeState.fraction
    BoxWithConstraints((modifier ?: Modifier).fillMaxSize()) {
        val width = constraints.maxWidth
        content()
        if (scrimVisible && fraction.value > 0f) {
            Box(
                Modifier
                    .fillMaxSize()
                    .background(scrimColor.copy(alpha = scrimColor.alpha * fraction.value))
                    .pointerInput(state) { detectTapGestures { scope.launch { state.close() } } }
            )
        }
        val swipe = if (gesturesEnabled) {
            Modifier.pointerInput(state) {
                detectHorizontalDragGestures { _, dragAmount ->
                    if (dragAmount < 0f) scope.launch { state.close() }
                }
            }
        } else {
            Modifier
        }
        // Closed, the sheet stands one width beyond the start edge.
        if (fraction.value > 0f) {
            Box(
                Modifier
                    .offset { IntOffset(((fraction.value - 1f) * width).roundToInt(), 0) }
                    .then(swipe)
            ) {
                sheetContent()
            }
        }
    }
}
