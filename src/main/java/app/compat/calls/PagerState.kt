@file:JvmName("PagerState")

package app.compat.calls

import androidx.compose.foundation.pager.PagerState
import androidx.compose.runtime.Composer
import androidx.compose.foundation.pager.rememberPagerState as libraryRememberPagerState

// Forwarders to androidx.compose.foundation.pager.PagerStateKt.

/**
 * rememberPagerState(initialPage, initialPageOffsetFraction, pageCount) for the compiled callers,
 * whose argument list leaves out the offset fraction while the default mask counts the library's
 * parameters: initialPage 0, initialPageOffsetFraction 1. Masked, they are the library's 0 and 0f.
 */
fun rememberPagerState(
    initialPage: Int,
    pageCount: () -> Int,
    composer: Composer,
    changed: Int,
    default: Int,
): PagerState = composing(composer) {
    libraryRememberPagerState(
        initialPage = if (default and 1 != 0) 0 else initialPage,
        initialPageOffsetFraction = 0f,
        pageCount = pageCount,
    )
}
