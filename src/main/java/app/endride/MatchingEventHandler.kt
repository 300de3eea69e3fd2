/*
 * Calls onUseCurrentLocation when the event's code equals outdatedResultKey, and returns true for
 * every code.
 */
package app.endride

import app.apierror.ApiErrorResult

internal suspend fun MatchingEventHandler(
    event: ApiErrorResult,
    viewModel: EndRideViewModel
): Boolean {
    val errorCode = viewModel.outdatedResultKey
    if (event.code == errorCode) {
        viewModel.onUseCurrentLocation()
    }
    return true
}
