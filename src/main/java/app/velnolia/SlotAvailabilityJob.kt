/*
 * Scrolls a lazy list so its first item is offset to the row of the slot's day, but only while
 * item 0 is the first visible item and index is below the value in stateHolder.
 */
package app.velnolia

import androidx.compose.foundation.lazy.LazyListState
import androidx.compose.runtime.MutableIntState
import app.ui.pricing.CalendarMonth
import kotlinx.coroutines.CoroutineScope

class SlotAvailabilityJob(
    private val scrollState: LazyListState,
    private val index: Int,
    private val slotInfo: Pair<String, CalendarMonth>?,
    private val slotWidth: Int,
    private val stateHolder: MutableIntState
) {

    suspend operator fun invoke(scope: CoroutineScope) {
        if (scrollState.firstVisibleItemIndex == 0) {
            val state = stateHolder.intValue
            if (index < state) {
                val rawIndexText = slotInfo?.first

                // A null slot or text that is not an integer gives position 0 and offset 0;
                // position 15 gives row 2 and offset 2 * slotWidth.
                val position = rawIndexText
                    ?.toIntOrNull()
                    ?: 0

                // Offsets the first item by the row of the selected day
                val scrollTarget = (position / 7) * slotWidth

                scrollState.scrollToItem(0, scrollTarget)
            }
        }
    }
}
