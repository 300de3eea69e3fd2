/*
 * Provides a two-slot Compose layout and two suspend helpers that move a ScrollableState by a
 * float distance. Both helpers run inside scrollableState.scroll with default mutate priority and
 * return how much of the requested distance was actually scrolled.
 */
package app.core

import androidx.compose.animation.core.AnimationSpec
import androidx.compose.animation.core.animate
import androidx.compose.foundation.MutatePriority
import androidx.compose.foundation.gestures.ScrollableState
import androidx.compose.runtime.Composable
import androidx.compose.runtime.remember
import androidx.compose.ui.Modifier
import androidx.compose.ui.layout.Layout
import app.ui.payment2.twoSlotMeasurePolicy

object AnimatedFloatHelpers {

    const val NO_FLAGS = 0

    // Lays out both slots with the shared multi-content measure policy.
    @Composable
    fun ItemsColumn(
        first: @Composable () -> Unit,
        second: @Composable () -> Unit,
        modifier: Modifier,
    ) {
        Layout(
            contents = listOf(first, second),
            modifier = modifier,
            measurePolicy = remember { twoSlotMeasurePolicy },
        )
    }

    // Scrolls by targetValue with the given animation and returns the distance consumed.
    suspend fun animateFloatWithSpec(
        scrollableState: ScrollableState,
        targetValue: Float,
        animationSpec: AnimationSpec<Float>,
    ): Float {
        var consumed = 0f
        scrollableState.scroll(MutatePriority.Default) {
            var previousValue = 0f
            // animate reports absolute values from 0 to targetValue, so only the change since the
            // last frame is passed to scrollBy, and the running total grows by what scrollBy
            // consumed. For example, frames at 30 then 70 scroll by 30 and then 40.
            animate(0f, targetValue, animationSpec = animationSpec) { currentValue, _ ->
                previousValue += scrollBy(currentValue - previousValue)
            }
            // If the content stops at a bound, previousValue stays below targetValue, and that
            // smaller figure is returned.
            consumed = previousValue
        }
        return consumed
    }

    // Scrolls by targetValue at once and returns the distance consumed.
    suspend fun animateFloatDefault(
        scrollableState: ScrollableState,
        targetValue: Float,
    ): Float {
        var consumed = 0f
        scrollableState.scroll(MutatePriority.Default) {
            // A single scrollBy call with no animation, so the result is less than targetValue
            // only when the content runs out of room.
            consumed = scrollBy(targetValue)
        }
        return consumed
    }
}
