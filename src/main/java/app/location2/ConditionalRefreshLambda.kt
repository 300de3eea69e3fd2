package app.location2

import kotlinx.coroutines.CoroutineScope
import kotlin.coroutines.Continuation

/**
 * Refreshes the taxi state when [refresh] is true (the status request in flight is dropped, the
 * last status stays shown); a false value does nothing.
 */
class ConditionalRefreshLambda(
    private val refresh: Boolean,
    private val viewModel: RideScreenState
) : suspend (CoroutineScope) -> Unit {
    /** The form that compiled callers launch, with the continuation they pass (null). */
    constructor(refresh: Boolean, viewModel: RideScreenState, @Suppress("UNUSED_PARAMETER") continuation: Continuation<*>?) :
        this(refresh, viewModel)

    override suspend fun invoke(scope: CoroutineScope) {
        if (refresh) viewModel.refreshState(true, false)
    }
}
