package app.map

import androidx.lifecycle.viewModelScope
import kotlinx.coroutines.CoroutineScope
import tormevan.rider.data.user.User

/**
 * Follows the signed-in user for as long as the view model lives: each new user restarts the
 * delayed refresh of the user's data.
 */
suspend fun MapViewModel.observeState() {
    collectLatest(viewModelScope)
}

/**
 * A finished refresh schedules the next one, so the user's data is reloaded every 30 seconds
 * while the scope lives.
 */
internal fun MapViewModel.onRequestSuccess(scope: CoroutineScope, result: User) {
    redrawAll(scope)
}

/**
 * A failed refresh is retried on the same schedule.
 */
internal fun MapViewModel.onRequestError(scope: CoroutineScope, error: Throwable) {
    redrawAll(scope)
}
