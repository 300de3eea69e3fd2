package app.location2

import kotlinx.coroutines.CoroutineScope
import kotlin.coroutines.Continuation

/**
 * The step after the rider turned the device location on from the location settings dialog: the
 * location counts as enabled, and the taxi state asks for the location again (dropping the status
 * request in flight), which now goes straight to the location updates.
 */
class LocationFetchLambda(
    private val viewModel: RideScreenState
) : suspend (CoroutineScope) -> Unit {
    /** The form that compiled callers launch, with the continuation they pass (null). */
    constructor(viewModel: RideScreenState, @Suppress("UNUSED_PARAMETER") continuation: Continuation<*>?) :
        this(viewModel)

    override suspend fun invoke(scope: CoroutineScope) {
        viewModel.locationObserver.locationMutable.value = true
        viewModel.refreshState(true, false)
    }
}
