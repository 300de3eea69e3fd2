/*
 * Builds a modal drawer that slides horizontally over the main content, with a scrim that dims the
 * content in step with how far the drawer is open. SwipeDrawerContent measures the drawer panel
 * and registers two anchors on the state's anchoredDraggableState: closed at minus the panel width
 * and open at 0. It then reads the state's offset to place the panel and to work out the scrim
 * alpha. SwipeHandle draws that scrim and, only while the drawer is open, turns taps and
 * accessibility clicks into close requests. rememberSwipeState creates the state closed and
 * restores it from its saved current value.
 */
package app.ui.components2

import androidx.compose.animation.core.TweenSpec
import androidx.compose.foundation.Canvas
import androidx.compose.foundation.gestures.Orientation
import androidx.compose.foundation.gestures.detectTapGestures
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.offset
import androidx.compose.runtime.Composable
import androidx.compose.runtime.SideEffect
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableFloatStateOf
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.rememberCoroutineScope
import androidx.compose.runtime.saveable.Saver
import androidx.compose.runtime.saveable.rememberSaveable
import androidx.compose.runtime.setValue
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.input.pointer.pointerInput
import androidx.compose.ui.layout.Layout
import androidx.compose.ui.platform.LocalDensity
import androidx.compose.ui.platform.LocalLayoutDirection
import androidx.compose.ui.semantics.contentDescription
import androidx.compose.ui.semantics.dismiss
import androidx.compose.ui.semantics.onClick
import androidx.compose.ui.semantics.paneTitle
import androidx.compose.ui.semantics.semantics
import androidx.compose.ui.unit.IntOffset
import androidx.compose.ui.unit.LayoutDirection
import androidx.compose.ui.unit.dp
import app.ui.components.DraggableAnchors
import app.ui.components.anchoredDraggable
import app.ui.strings.getString
import kotlin.math.roundToInt
import kotlinx.coroutines.launch

val MaxWidthDp = 400.dp

/**
 * A 256 ms tween with the default easing, despite its name.
 */
val springSpec = TweenSpec<Float>(durationMillis = 256)

// ── Swipeable drawer ───────────────────────────────────────────────────────

/**
 * Modal drawer: [drawerContent] slides in over [content], which is dimmed by a scrim
 * while the drawer is open. Dragging is only attached when [swipeEnabled] is set.
 */
@Composable
fun SwipeDrawerContent(
    drawerContent: @Composable () -> Unit,
    modifier: Modifier = Modifier,
    drawerState: SwipeDrawerState,
    enabled: Boolean = true,
    scrimColor: Color,
    swipeEnabled: Boolean,
    content: @Composable () -> Unit,
) {
    val scope = rememberCoroutineScope()
    // Read during composition and used below as the drawer's pane title.
    val drawerLabel = getString(0)

    val density = LocalDensity.current
    // Forces anchors to be set on the first measure, even when a zero-width panel gives a closed
    // anchor equal to the initial 0f.
    var anchorsInitialized by remember { mutableStateOf(false) }
    // Offset of the closed position; 0f is the open position.
    var minValue by remember(density) { mutableFloatStateOf(0f) }

    // Runs after every successful composition, so the state always holds the latest density.
    SideEffect {
        drawerState.density = density
    }

    // placeRelative mirrors the panel in RTL, so the drag direction is reversed there to keep the
    // same drag moving the offset toward 0.
    val isRtl = LocalLayoutDirection.current == LayoutDirection.Rtl
    Box(
        modifier
            .fillMaxSize()
            .then(
                if (swipeEnabled) {
                    Modifier.anchoredDraggable(
                        state = drawerState.anchoredDraggableState,
                        orientation = Orientation.Horizontal,
                        enabled = enabled,
                        reverseDirection = isRtl,
                    )
                } else {
                    // Without dragging, the drawer can still change only through the state's own
                    // calls or the scrim.
                    Modifier
                }
            )
    ) {
        Box {
            content()
        }
        SwipeHandle(
            open = drawerState.anchoredDraggableState.currentValue == SwipeDrawerValue.Open,
            onClose = {
                if (enabled) {
                    // Clicks are ignored while enabled is false; the semantics dismiss action
                    // below does not check enabled.
                    scope.launch { drawerState.close() }
                }
            },
            fraction = {
                if (minValue == 0f) 0f
                else (1f - drawerState.requireOffset() / minValue).coerceIn(0f, 1f)
            },
            color = scrimColor,
        )
        // The offset lambda is read during placement, so a moving drag re-places the panel without
        // recomposing.
        Layout(
            content = drawerContent,
            modifier = Modifier
                .offset { IntOffset(drawerState.requireOffset().roundToInt(), 0) }
                .semantics {
                    paneTitle = drawerLabel
                    if (drawerState.anchoredDraggableState.currentValue == SwipeDrawerValue.Open) {
                        // The dismiss action is exposed only while the current value is Open.
                        dismiss {
                            scope.launch { drawerState.close() }
                            true
                        }
                    }
                },
        ) { measurables, constraints ->
            val placeable = measurables.first().measure(constraints)
            val closedAnchor = -placeable.width.toFloat()
            // Anchors are rebuilt only when the measured width changes. Remeasures at the same
            // width leave the state's anchors untouched.
            if (!anchorsInitialized || minValue != closedAnchor) {
                anchorsInitialized = true
                minValue = closedAnchor
                drawerState.anchoredDraggableState.updateAnchors(
                    DraggableAnchors {
                        SwipeDrawerValue.Closed at closedAnchor
                        SwipeDrawerValue.Open at 0f
                    }
                )
            }
            layout(placeable.width, placeable.height) {
                placeable.placeRelative(0, 0)
            }
        }
    }
}

// ── Scrim ──────────────────────────────────────────────────────────────────

/**
 * Full-size scrim drawn with [color] at the alpha given by [fraction].
 * While [open], a tap or the accessibility click calls [onClose].
 */
@Composable
fun SwipeHandle(
    open: Boolean,
    onClose: () -> Unit,
    fraction: () -> Float,
    color: Color,
) {
    val closeLabel = getString(1)
    // While closed, no tap handling is attached, so taps reach the content underneath.
    val dismissModifier = if (open) {
        Modifier
            .pointerInput(onClose) { detectTapGestures { onClose() } }
            .semantics(mergeDescendants = true) {
                contentDescription = closeLabel
                onClick {
                    onClose()
                    true
                }
            }
    } else {
        Modifier
    }

    Canvas(Modifier.fillMaxSize().then(dismissModifier)) {
        // fraction is called at draw time, so offset changes redraw the scrim without
        // recomposition.
        drawRect(color = color, alpha = fraction())
    }
}

// ── State ──────────────────────────────────────────────────────────────────

/**
 * Drawer state that starts closed and survives recreation through [rememberSaveable].
 */
@Composable
fun rememberSwipeState(): SwipeDrawerState {
    // Accepts every value change.
    val confirmStateChange: (SwipeDrawerValue) -> Boolean = { true }
    // Only the current value is saved; restore rebuilds the state at that value with the same
    // accept-all callback.
    return rememberSaveable(
        saver = Saver<SwipeDrawerState, SwipeDrawerValue>(
            save = { it.currentValue },
            restore = { SwipeDrawerState(it, confirmStateChange) },
        ),
    ) {
        SwipeDrawerState(SwipeDrawerValue.Closed, confirmStateChange)
    }
}
