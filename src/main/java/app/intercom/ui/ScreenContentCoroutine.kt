/*
 * Suspend block that, when run in a coroutine scope, passes the view model state to
 * StringBuilderExt.update.
 */
package app.intercom.ui

import app.task.StringBuilderExt
import kotlinx.coroutines.CoroutineScope

class ScreenContentCoroutine(
    private val viewModelState: ViewModelState,
) : suspend CoroutineScope.() -> Unit {
    override suspend fun invoke(coroutineScope: CoroutineScope) {
        StringBuilderExt.update(viewModelState)
    }
}
