/*
 * Sends a network error to the view model's error router, then sets the fetcher's refresh trigger
 * five seconds ahead.
 */
package app.map2

import android.os.SystemClock
import app.fetch.CachedFetcher

private suspend fun `ErrorRetryContinuation`(
  viewModel: SharingViewModel,
  retryController: CachedFetcher<Any?>,
  errors: Throwable,
): Unit {
  viewModel.errorRouter.handleNetworkError(errors)
  retryController.refreshTrigger.setTime(SystemClock.elapsedRealtime() + 5000L)
}
