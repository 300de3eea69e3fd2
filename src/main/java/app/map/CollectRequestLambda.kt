/*
 * Waits 30 seconds, then loads the user through launchRequest in scope, passing the result or
 * error to the view model's callbacks.
 */
package app.map

import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.delay

suspend fun MapViewModel.collectRequest(scope: CoroutineScope) {
    // 等待 30 秒后再发起请求
    delay(30000L)
    application2.launchRequest(
        scope = scope,
        block = { fetcher.loadUser() },
        onSuccess = { result -> onRequestSuccess(scope, result) },
        onError = { error -> onRequestError(scope, error) },
    )
}
