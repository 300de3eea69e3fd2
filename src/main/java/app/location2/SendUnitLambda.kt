package app.location2

import app.navigation.PopBackStackUpTo
import kotlinx.coroutines.CoroutineScope
import kotlin.coroutines.Continuation

/**
 * Tells the taxi state that the where-to-go route was left with its back action
 * ([RideScreenState.whereToGoClosed] gets a Unit), and asks the taxi home (through
 * [RideScreenState.screenRequests]) to take the where-to-go placeholder route off the taxi graph,
 * whose cover would otherwise lie over the taxi home.
 */
class SendUnitLambda(
    private val viewModel: RideScreenState,
) : suspend (CoroutineScope) -> Unit {
    /** The form that compiled callers launch, with the continuation they pass (null). */
    constructor(viewModel: RideScreenState, @Suppress("UNUSED_PARAMETER") continuation: Continuation<*>?) :
        this(viewModel)

    override suspend fun invoke(scope: CoroutineScope) {
        viewModel.whereToGoClosed.emit(Unit)
        viewModel.screenRequests.send(PopBackStackUpTo("taxiWhereToGoDummyRoute", inclusive = true))
    }
}
