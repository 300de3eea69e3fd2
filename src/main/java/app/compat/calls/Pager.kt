@file:JvmName("Pager")

package app.compat.calls

import androidx.compose.foundation.gestures.TargetedFlingBehavior
import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.pager.VerticalPager as libraryVerticalPager
import androidx.compose.foundation.pager.PageSize
import androidx.compose.foundation.pager.PagerDefaults
import androidx.compose.foundation.pager.PagerScope
import androidx.compose.foundation.pager.PagerState
import androidx.compose.runtime.Composable
import androidx.compose.runtime.Composer
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.input.nestedscroll.NestedScrollConnection
import androidx.compose.ui.unit.Dp

// Forwarders to androidx.compose.foundation.pager.PagerKt.

/**
 * VerticalPager(state, modifier, contentPadding, pageSize, beyondViewportPageCount,
 * pageSpacing, horizontalAlignment, flingBehavior, userScrollEnabled, reverseLayout, key,
 * pageNestedScrollConnection, snapPosition, pageContent) for the compiled callers, whose argument
 * list leaves out userScrollEnabled and snapPosition (their defaults) and passes the page spacing
 * in dp as a Float. A null horizontal alignment or nested scroll connection is the library's
 * default; the page content is a composable lambda of the page scope and the page.
 */
fun VerticalPager(
    state: PagerState,
    modifier: Modifier,
    contentPadding: PaddingValues,
    pageSize: PageSize,
    beyondViewportPageCount: Int,
    pageSpacing: Float,
    horizontalAlignment: Alignment.Horizontal?,
    flingBehavior: TargetedFlingBehavior,
    reverseLayout: Boolean,
    key: ((Int) -> Any)?,
    pageNestedScrollConnection: NestedScrollConnection?,
    pageContent: Any,
    composer: Composer,
    changed: Int,
) {
    val content = pageContent.asComposable<@Composable PagerScope.(Int) -> Unit>()
    composing(composer) {
        libraryVerticalPager(
            state = state,
            modifier = modifier,
            contentPadding = contentPadding,
            pageSize = pageSize,
            beyondViewportPageCount = beyondViewportPageCount,
            pageSpacing = Dp(pageSpacing),
            horizontalAlignment = horizontalAlignment ?: Alignment.CenterHorizontally,
            flingBehavior = flingBehavior,
            reverseLayout = reverseLayout,
            key = key,
            pageNestedScrollConnection = pageNestedScrollConnection
                ?: PagerDefaults.pageNestedScrollConnection(state, androidx.compose.foundation.gestures.Orientation.Vertical),
            pageContent = content,
        )
    }
}
