package app.ui.components2

import androidx.compose.foundation.pager.PagerState
import androidx.compose.runtime.snapshotFlow
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.flow.distinctUntilChanged
import kotlin.coroutines.Continuation

/**
 * The effect of an item pager that reports its current item: each time the pager's current page
 * changes, [onPageChange] gets the item on it. Pages count from [offset], and a looping pager's
 * pages repeat the [items] in order.
 */
class PageChangeEffect(
    private val items: List<*>,
    private val onPageChange: (Any?) -> Unit,
    private val pagerState: PagerState,
    private val offset: Int,
    @Suppress("UNUSED_PARAMETER") continuation: Continuation<*>?,
) : suspend (CoroutineScope) -> Unit {

    override suspend fun invoke(scope: CoroutineScope) {
        snapshotFlow { pagerState.currentPage }
            .distinctUntilChanged()
            .collect { page ->
                if (items.isNotEmpty()) {
                    onPageChange(items[Math.floorMod(page - offset, items.size)])
                }
            }
    }
}
