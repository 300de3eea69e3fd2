package app.location2

import kotlinx.coroutines.CoroutineScope
import kotlin.coroutines.Continuation

/**
 * Tells the taxi state that the where-to-go route was left with its back action
 * ([RideScreenState.whereToGoClosed] gets a Unit).
 */
class SendUnitLambda(
    private val viewModel: RideScreenState,
) : suspend (CoroutineScope) -> Unit {
    /** The form that compiled callers launch, with the continuation they pass (null). */
    constructor(viewModel: RideScreenState, @Suppress("UNUSED_PARAMETER") continuation: Continuation<*>?) :
        this(viewModel)

    override suspend fun invoke(scope: CoroutineScope) {
        viewModel.whereToGoClosed.emit(Unit)
    }
}
