package tormevan.core.ui.components

import androidx.compose.animation.core.exponentialDecay
import androidx.compose.animation.core.tween
import androidx.compose.foundation.ExperimentalFoundationApi
import androidx.compose.foundation.gestures.AnchoredDraggableState
import androidx.compose.foundation.gestures.DraggableAnchors
import androidx.compose.foundation.gestures.Orientation
import androidx.compose.foundation.gestures.anchoredDraggable
import androidx.compose.foundation.gestures.animateTo
import androidx.compose.foundation.layout.BoxWithConstraints
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.ColumnScope
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.offset
import androidx.compose.foundation.layout.widthIn
import androidx.compose.material3.SheetValue
import androidx.compose.material3.Surface
import androidx.compose.runtime.Composable
import androidx.compose.runtime.FloatState
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.Stable
import androidx.compose.runtime.mutableIntStateOf
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.Shape
import androidx.compose.ui.layout.onSizeChanged
import androidx.compose.ui.platform.LocalDensity
import androidx.compose.ui.unit.Dp
import androidx.compose.ui.unit.IntOffset
import androidx.compose.ui.unit.dp
import kotlin.math.max
import kotlin.math.min
import kotlin.math.roundToInt

/**
 * The state of a [RentBottomSheet]: the value it rests at (expanded, or partially expanded at its
 * peek height), the value it is heading to, and [progress], how far the current move between the
 * two has come (1 when the sheet rests).
 */
@OptIn(ExperimentalFoundationApi::class)
@Stable
class RentSheetState(initialValue: SheetValue, velocityThreshold: Float) {
    val anchoredState = AnchoredDraggableState(
        initialValue = initialValue,
        positionalThreshold = { distance -> distance * 0.5f },
        velocityThreshold = { velocityThreshold },
        snapAnimationSpec = tween(),
        decayAnimationSpec = exponentialDecay(),
    )

    val currentValue: SheetValue get() = anchoredState.currentValue

    val targetValue: SheetValue get() = anchoredState.targetValue

    val progress: FloatState = object : FloatState {
        override val floatValue: Float get() = anchoredState.progress
    }

    /** Moves the sheet up to its full height. */
    suspend fun expand() {
        anchoredState.animateTo(SheetValue.Expanded)
    }

    /** Moves the sheet down to its peek height. */
    suspend fun partialExpand() {
        anchoredState.animateTo(SheetValue.PartiallyExpanded)
    }

    /** Moves the sheet to [targetValue] (to where it rests already, it settles there). */
    suspend fun animateTo(targetValue: SheetValue) {
        anchoredState.animateTo(targetValue)
    }
}

/** A [RentSheetState] that starts at [initialValue]; a fling faster than 125 dp/s settles it. */
@Composable
fun rememberRentSheetState(initialValue: SheetValue): RentSheetState {
    val velocityThreshold = with(LocalDensity.current) { 125.dp.toPx() }
    return remember { RentSheetState(initialValue, velocityThreshold) }
}

/**
 * A bottom sheet that stands over the screen's lower edge: [peekHeight] of it shows while it is
 * partially expanded, and dragging it up shows all of its [content], at most [sheetMaxWidth] wide.
 */
@OptIn(ExperimentalFoundationApi::class)
@Composable
fun RentBottomSheet(
    modifier: Modifier = Modifier,
    sheetState: RentSheetState,
    peekHeight: Dp,
    sheetMaxWidth: Dp,
    shape: Shape,
    containerColor: Color,
    contentColor: Color,
    tonalElevation: Dp,
    shadowElevation: Dp,
    content: @Composable ColumnScope.() -> Unit,
) {
    BoxWithConstraints(modifier = modifier.fillMaxSize()) {
        val layoutHeight = constraints.maxHeight.toFloat()
        val peekHeightPx = with(LocalDensity.current) { peekHeight.toPx() }
        val sheetHeight = remember { mutableIntStateOf(0) }
        // The sheet rests with its top at the layout's height less the peek height, or less its
        // whole height when expanded (never above the layout's top).
        LaunchedEffect(layoutHeight, peekHeightPx, sheetHeight.intValue) {
            val height = sheetHeight.intValue.toFloat()
            sheetState.anchoredState.updateAnchors(
                DraggableAnchors {
                    SheetValue.PartiallyExpanded at layoutHeight - min(peekHeightPx, height)
                    SheetValue.Expanded at max(layoutHeight - height, 0f)
                }
            )
        }
        Surface(
            modifier = Modifier
                .align(Alignment.TopCenter)
                .widthIn(max = sheetMaxWidth)
                .fillMaxWidth()
                .onSizeChanged { sheetHeight.intValue = it.height }
                .offset {
                    val offset = sheetState.anchoredState.offset
                    IntOffset(0, if (offset.isNaN()) (layoutHeight - peekHeightPx).roundToInt() else offset.roundToInt())
                }
                .anchoredDraggable(sheetState.anchoredState, Orientation.Vertical),
            shape = shape,
            color = containerColor,
            contentColor = contentColor,
            tonalElevation = tonalElevation,
            shadowElevation = shadowElevation,
        ) {
            Column(content = content)
        }
    }
}
