package unnamed

import androidx.compose.foundation.lazy.LazyListState
import tormevan.rider.data.loyalty.ActiveLevel
import tormevan.rider.data.loyalty.LoyaltyLevel

/**
 * Scrolls the list to the active level when there is more than one level.
 */
class ScrollToActiveLevelSuspend(
    private val activeLevel: ActiveLevel?,
    private val levels: List<LoyaltyLevel>,
    private val listState: LazyListState,
    private val scrollOffset: Int
) {
    suspend operator fun invoke() {
        // With zero or one level there is nothing to scroll to, so the list is left as is.
        if (activeLevel != null && levels.size > 1) {
            // Matches the level id against the active level's own id; no match gives -1 and no
            // scroll.
            val index = levels.indexOfFirst { it.id == activeLevel.id }
            if (index > -1) {
                // Negative offset keeps scrollOffset pixels of the previous item visible above the
                // active one.
                listState.scrollToItem(index, -scrollOffset)
            }
        }
    }
}
