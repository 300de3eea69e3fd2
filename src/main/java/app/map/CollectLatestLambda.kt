/*
 * Calls redrawAll with the given scope whenever a non-null user's userId differs from the previous
 * one; null users and repeated ids trigger nothing.
 */
package app.map

import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.flow.distinctUntilChanged
import kotlinx.coroutines.flow.filterNotNull
import kotlinx.coroutines.flow.map

suspend fun MapViewModel.collectLatest(scope: CoroutineScope) {
    fetcher.userFlow
        .filterNotNull()
        .map { it.userId }
        .distinctUntilChanged()
        .collect {
            // 用户变化时在给定作用域中重新启动延迟请求
            redrawAll(scope)
        }
}
